/*
 * Binds the ivBigAd ImageView of a BigAdFragment's layout to that fragment's field, and clears the
 * field again on unbind. The constructor does the lookup, and unbind may run only once.
 */
package com.selvavo.gamecenter.ui.main.views.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class BigAdFragment_ViewBinding implements Unbinder {
  private BigAdFragment target;

  @UiThread
  public BigAdFragment_ViewBinding(BigAdFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ivBigAd view or if that view is not an ImageView, so a layout
    // mismatch fails when the view is bound.
    target.ivBigAd = Utils.findRequiredViewAsType(source, R.id.ivBigAd, "field 'ivBigAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigAdFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigAd = null;
  }
}
