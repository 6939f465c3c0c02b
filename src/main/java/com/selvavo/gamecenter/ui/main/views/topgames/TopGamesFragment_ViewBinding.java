/*
 * Assigns and clears the fragment's gameRecyclerView field for view binding. The constructor looks
 * the ShimmerRecyclerView up by id in the given root and fails with an exception if it is missing
 * or has another type. unbind nulls the field and throws if it is called a second time.
 */
package com.selvavo.gamecenter.ui.main.views.topgames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;

public class TopGamesFragment_ViewBinding implements Unbinder {
  private TopGamesFragment target;

  @UiThread
  public TopGamesFragment_ViewBinding(TopGamesFragment target, View source) {
    this.target = target;

    target.gameRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTopGames, "field 'gameRecyclerView'", ShimmerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopGamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameRecyclerView = null;
  }
}
