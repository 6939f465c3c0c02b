/*
 * Assigns and clears the activity's rvSelectGame and selectGameToolbar fields. Each view is looked
 * up by id and must exist with the declared type, or construction fails with an exception. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.selvavo.gamecenter.ui.selectgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class SelectGameActivity_ViewBinding implements Unbinder {


  private SelectGameActivity target;

  @UiThread
  public SelectGameActivity_ViewBinding(SelectGameActivity target) {
    // Searches from the window's decor view, so it finds the views only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGameActivity_ViewBinding(SelectGameActivity target, View source) {
    this.target = target;

    target.rvSelectGame = Utils.findRequiredViewAsType(source, R.id.rvSelectGame, "field 'rvSelectGame'", RecyclerView.class);
    target.selectGameToolbar = Utils.findRequiredViewAsType(source, R.id.selectGameToolBar, "field 'selectGameToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectGame = null;
    target.selectGameToolbar = null;
  }
}
