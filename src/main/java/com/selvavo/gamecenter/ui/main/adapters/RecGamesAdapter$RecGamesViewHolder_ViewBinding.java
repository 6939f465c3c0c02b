/*
 * ButterKnife binding for a recommended game row. It looks up the name, category, rating and logo
 * views on creation and nulls them on unbind.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class RecGamesAdapter$RecGamesViewHolder_ViewBinding implements Unbinder {
  private RecGamesAdapter.RecGamesViewHolder target;

  @UiThread
  public RecGamesAdapter$RecGamesViewHolder_ViewBinding(RecGamesAdapter.RecGamesViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if layout_recommended_item lacks the id or the view has a
    // different type.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameCategory = Utils.findRequiredViewAsType(source, R.id.tvGameCategory, "field 'tvGameCategory'", TextView.class);
    target.rbGameRatings = Utils.findRequiredViewAsType(source, R.id.rbGameRatings, "field 'rbGameRatings'", RatingBar.class);
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.ivGameLogo, "field 'ivGameLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecGamesAdapter.RecGamesViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the state check above catches a repeated call.
    this.target = null;

    target.tvGameName = null;
    target.tvGameCategory = null;
    target.rbGameRatings = null;
    target.ivGameLogo = null;
  }
}
