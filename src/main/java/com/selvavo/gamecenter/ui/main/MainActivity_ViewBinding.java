/*
 * Connects MainActivity's view fields to the views of its layout and routes clicks on the six
 * category images to MainActivity.onClick; unbind undoes both. The constructor looks up each ID
 * under a source view and writes the result straight into the activity's package-private fields.
 * The click targets are also kept here so that unbind can detach their listeners. unbind clears
 * target first, so a second call fails at once.
 */
package com.selvavo.gamecenter.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.utils.CustomViewPager;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;
import com.pixelcan.inkpageindicator.InkPageIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the five
   * fields below.
   */
  private View ivCasualView;

  private View ivActionView;

  private View ivRacingView;

  private View ivRolePlayView;

  private View ivStrategyView;

  private View ivCardsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView, or the
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the source,
    // and it checks the view against the given class. The string names the field in that error.
    target.topGamesTabs = Utils.findRequiredViewAsType(source, R.id.tabBarTopGames, "field 'topGamesTabs'", TabLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvCpu = Utils.findRequiredViewAsType(source, R.id.tvCpu, "field 'tvCpu'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tvStorage, "field 'tvStorage'", TextView.class);
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tvRam, "field 'tvRam'", TextView.class);
    target.mainOptionsTabs = Utils.findRequiredViewAsType(source, R.id.tabBarMainOptions, "field 'mainOptionsTabs'", TabLayout.class);
    target.topGamesViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTopGames, "field 'topGamesViewPager'", CustomViewPager.class);
    target.mainOptionsViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerMainOptions, "field 'mainOptionsViewPager'", CustomViewPager.class);
    target.bigAdViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerBigAd, "field 'bigAdViewPager'", ViewPager.class);
    target.indicatorBigAd = Utils.findRequiredViewAsType(source, R.id.indicatorBigAd, "field 'indicatorBigAd'", InkPageIndicator.class);
    target.rvRecGames = Utils.findRequiredViewAsType(source, R.id.rvRecommendedGames, "field 'rvRecGames'", ShimmerRecyclerView.class);
    // Fields typed as plain View need no class check, so findRequiredView is enough.
    target.navigateNext = Utils.findRequiredView(source, R.id.navigateNext, "field 'navigateNext'");
    target.navigateBack = Utils.findRequiredView(source, R.id.navigateBack, "field 'navigateBack'");
    target.btnNext = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnTopBack = Utils.findRequiredView(source, R.id.btnTopBack, "field 'btnTopBack'");
    target.btnTopNext = Utils.findRequiredView(source, R.id.btnTopNext, "field 'btnTopNext'");
    target.mainToolbar = Utils.findRequiredView(source, R.id.main_toolbar, "field 'mainToolbar'");
    target.connectivityGroup = Utils.findRequiredViewAsType(source, R.id.connectivityGroup, "field 'connectivityGroup'", Group.class);
    target.ivSmallAd = Utils.findRequiredViewAsType(source, R.id.viewPagerSmallAd, "field 'ivSmallAd'", ImageView.class);
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parentScrollView, "field 'parentScrollView'", NestedScrollView.class);
    // Here the description names the bound method instead of a field, for the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ivCasual, "method 'onClick'");
    ivCasualView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // quick double tap starts CategoryActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view along so that onClick can switch on its ID.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAction, "method 'onClick'");
    ivActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRacing, "method 'onClick'");
    ivRacingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRolePlay, "method 'onClick'");
    ivRolePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStrategy, "method 'onClick'");
    ivStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCards, "method 'onClick'");
    ivCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws here instead of failing
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the old view tree.
    target.topGamesTabs = null;
    target.tvDeviceName = null;
    target.tvCpu = null;
    target.tvStorage = null;
    target.tvRam = null;
    target.mainOptionsTabs = null;
    target.topGamesViewPager = null;
    target.mainOptionsViewPager = null;
    target.bigAdViewPager = null;
    target.indicatorBigAd = null;
    target.rvRecGames = null;
    target.navigateNext = null;
    target.navigateBack = null;
    target.btnNext = null;
    target.btnBack = null;
    target.btnTopBack = null;
    target.btnTopNext = null;
    target.mainToolbar = null;
    target.connectivityGroup = null;
    target.ivSmallAd = null;
    target.parentScrollView = null;

    // Each listener holds the target, so it is removed before the stored view reference is
    // cleared.
    ivCasualView.setOnClickListener(null);
    ivCasualView = null;
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    ivRacingView.setOnClickListener(null);
    ivRacingView = null;
    ivRolePlayView.setOnClickListener(null);
    ivRolePlayView = null;
    ivStrategyView.setOnClickListener(null);
    ivStrategyView = null;
    ivCardsView.setOnClickListener(null);
    ivCardsView = null;
  }
}
