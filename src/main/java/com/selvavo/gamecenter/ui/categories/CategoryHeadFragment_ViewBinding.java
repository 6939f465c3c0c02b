/*
 * Looks up the header image view by id within the fragment's view and stores it in the fragment's
 * field; unbind clears the field and the target, and throws if the bindings were already cleared.
 */
package com.selvavo.gamecenter.ui.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

public class CategoryHeadFragment_ViewBinding implements Unbinder {
  private CategoryHeadFragment target;

  @UiThread
  public CategoryHeadFragment_ViewBinding(CategoryHeadFragment target, View source) {
    this.target = target;

    target.categoryHeader = Utils.findRequiredViewAsType(source, R.id.ivCategoryHeader, "field 'categoryHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryHeader = null;
  }
}
