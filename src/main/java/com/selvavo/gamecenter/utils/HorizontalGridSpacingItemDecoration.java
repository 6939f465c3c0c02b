package com.selvavo.gamecenter.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing for a horizontal grid, where the span count counts rows: the vertical grid's
 * offsets turned on their side.
 */
public class HorizontalGridSpacingItemDecoration extends GridSpacingItemDecoration {

    public HorizontalGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rect.set takes left, top, right, bottom, so the old top becomes left, left becomes top,
        // and so on.
        outRect.set(outRect.top, outRect.left, outRect.bottom, outRect.right);
    }
}
