/*
 * ButterKnife binding for a MyGames row holder. It looks up the logo and name views on creation
 * and nulls them on unbind.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class MyGamesAdapter$MyGamesViewHolder_ViewBinding implements Unbinder {
  private MyGamesAdapter.MyGamesViewHolder target;

  @UiThread
  public MyGamesAdapter$MyGamesViewHolder_ViewBinding(MyGamesAdapter.MyGamesViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the inflated layout lacks the id or the view has
    // another type. That includes the "add" tile layout, which uses the same holder.
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.ivGameLogo, "field 'ivGameLogo'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGamesAdapter.MyGamesViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    target.ivGameLogo = null;
    target.tvGameName = null;
  }
}
