/*
 * Stand-in for InkPageIndicator, which no registry serves: a dot for each page of the
 * ViewPager, the current page's dot filled, following the pager.
 */
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per adapter page, white for the current item and gray otherwise, and redraws on
 * each page selection.
 */
public class InkPageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        float radius = getHeight() / 4f;
        for (int page = 0; page < viewPager.getAdapter().getCount(); page++) {
            paint.setColor(page == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(radius * (2 + page * 4), getHeight() / 2f, radius, paint);
        }
    }
}
