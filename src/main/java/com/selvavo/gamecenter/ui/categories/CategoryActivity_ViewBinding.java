/*
 * Fills the activity's package-visible view fields by looking up each view id in a source view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the source. Each lookup names its field so that a missing view, or a view of the wrong type,
 * fails with a message naming that field. The activity has to call unbind exactly once.
 */
package com.selvavo.gamecenter.ui.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;
import com.pixelcan.inkpageindicator.InkPageIndicator;

public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that have already been cleared.
   */
  private CategoryActivity target;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // The decor view holds the whole content set by setContentView, so every id in the activity
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerCategoryHeader, "field 'headerViewPager'", ViewPager.class);
    target.rvGamesByCategory = Utils.findRequiredViewAsType(source, R.id.rvGamesByCategory, "field 'rvGamesByCategory'", ShimmerRecyclerView.class);
    target.indicatorCategoryHeader = Utils.findRequiredViewAsType(source, R.id.indicatorCategoryHeader, "field 'indicatorCategoryHeader'", InkPageIndicator.class);
    target.pageCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'pageCategory'", TextView.class);
    target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnNext = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.categoryToolbar = Utils.findRequiredViewAsType(source, R.id.categoryToolbar, "field 'categoryToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds them after unbinding.
    target.headerViewPager = null;
    target.rvGamesByCategory = null;
    target.indicatorCategoryHeader = null;
    target.pageCategory = null;
    target.btnBack = null;
    target.btnNext = null;
    target.categoryToolbar = null;
  }
}
