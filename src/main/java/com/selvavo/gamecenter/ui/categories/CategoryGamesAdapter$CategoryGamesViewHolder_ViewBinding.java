/*
 * Finds the four views of a single game row within that row's item view and stores them into the
 * view holder's fields, so the adapter can fill in the title, genre, rating and icon. unbind nulls
 * those fields and clears the target. A second unbind throws, because the target reference is
 * already null by then.
 */
package com.selvavo.gamecenter.ui.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class CategoryGamesAdapter$CategoryGamesViewHolder_ViewBinding implements Unbinder {
  private CategoryGamesAdapter.CategoryGamesViewHolder target;

  @UiThread
  public CategoryGamesAdapter$CategoryGamesViewHolder_ViewBinding(
      CategoryGamesAdapter.CategoryGamesViewHolder target, View source) {
    this.target = target;

    // Lookups are done inside the row's own view, so ids repeated in other rows do not clash.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameCategory = Utils.findRequiredViewAsType(source, R.id.tvGameCategory, "field 'tvGameCategory'", TextView.class);
    target.rbGameRatings = Utils.findRequiredViewAsType(source, R.id.rbGameRatings, "field 'rbGameRatings'", RatingBar.class);
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.ivGameLogo, "field 'ivGameLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGamesAdapter.CategoryGamesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvGameCategory = null;
    target.rbGameRatings = null;
    target.ivGameLogo = null;
  }
}
