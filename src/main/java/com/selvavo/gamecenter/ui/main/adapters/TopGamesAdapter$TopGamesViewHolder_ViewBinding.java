/*
 * ButterKnife binding for a top-games row holder. It fills the rank, name, category, rating, logo
 * and download views from the row view and clears them on unbind.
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

public class TopGamesAdapter$TopGamesViewHolder_ViewBinding implements Unbinder {
  private TopGamesAdapter.TopGamesViewHolder target;

  @UiThread
  public TopGamesAdapter$TopGamesViewHolder_ViewBinding(TopGamesAdapter.TopGamesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so layout_top_games_item must contain all six ids with the matching
    // view types or construction throws.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameCategory = Utils.findRequiredViewAsType(source, R.id.tvGameCategory, "field 'tvGameCategory'", TextView.class);
    target.rbGameRatings = Utils.findRequiredViewAsType(source, R.id.rbGameRatings, "field 'rbGameRatings'", RatingBar.class);
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.ivGameLogo, "field 'ivGameLogo'", ImageView.class);
    // The download icon is bound like the other views, so the layout must provide it too.
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopGamesAdapter.TopGamesViewHolder target = this.target;
    // A repeated unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fire on any later call.
    this.target = null;

    target.tvCount = null;
    target.tvGameName = null;
    target.tvGameCategory = null;
    target.rbGameRatings = null;
    target.ivGameLogo = null;
    // Clearing the fields lets the views be collected even if the holder lives on.
    target.ivDownload = null;
  }
}
