/*
 * Binds the five views of a MyGamesFragment layout, the grid, both duration texts and both
 * buttons, to the fragment's fields, and nulls them again on unbind. MyGamesFragment gets this
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so the fields are
 * valid only between those two calls.
 */
package com.selvavo.gamecenter.ui.main.views.mainoptions.mygames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class MyGamesFragment_ViewBinding implements Unbinder {
  private MyGamesFragment target;

  @UiThread
  public MyGamesFragment_ViewBinding(MyGamesFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view has a different type, so
    // a mismatch shows up when the view is bound.
    target.gameRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvMyGames, "field 'gameRecyclerView'", RecyclerView.class);
    target.tvTodayDuration = Utils.findRequiredViewAsType(source, R.id.tvTodayDuration, "field 'tvTodayDuration'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.btnStartGame = Utils.findRequiredViewAsType(source, R.id.btnStartGame, "field 'btnStartGame'", Button.class);
    target.btnRemoveGame = Utils.findRequiredViewAsType(source, R.id.btnRemoveGame, "field 'btnRemoveGame'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGamesFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first so that it does not keep the fragment alive after
    // unbind.
    this.target = null;

    target.gameRecyclerView = null;
    target.tvTodayDuration = null;
    target.tvTotalDuration = null;
    target.btnStartGame = null;
    target.btnRemoveGame = null;
  }
}
