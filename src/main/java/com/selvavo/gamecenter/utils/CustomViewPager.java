package com.selvavo.gamecenter.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main screen's pagers; a plain ViewPager declared in the layouts under this name.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Both constructors are needed; the two-argument one is used when the pager is inflated from a
     * layout.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
