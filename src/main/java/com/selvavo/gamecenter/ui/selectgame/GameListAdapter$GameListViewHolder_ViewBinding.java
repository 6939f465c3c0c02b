/*
 * Fills and clears the view holder's tvGameName and ivGameLogo fields. The constructor finds each
 * view by id under the row's root view and fails with an exception if either is missing or has
 * another type, so the row layout must contain both. unbind drops the target and then nulls both
 * fields. A second call finds the target already null and throws.
 */
package com.selvavo.gamecenter.ui.selectgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class GameListAdapter$GameListViewHolder_ViewBinding implements Unbinder {

  private GameListAdapter.GameListViewHolder target;

  @UiThread
  public GameListAdapter$GameListViewHolder_ViewBinding(
      GameListAdapter.GameListViewHolder target,
      View source) {
    this.target = target;

    target.tvGameName = Utils
            .findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'",
                    TextView.class);
    target.ivGameLogo = Utils
            .findRequiredViewAsType(source, R.id.ivGameLogo, "field 'ivGameLogo'",
                    ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListAdapter.GameListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.ivGameLogo = null;
  }
}
