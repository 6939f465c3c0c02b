/*
 * Supplies one header fragment per image resource, so the pager has exactly as many pages as the
 * array it is given.
 */
package com.selvavo.gamecenter.ui.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CategoryHeaderViewPagerAdapter extends FragmentPagerAdapter {
    private int headers[];

    CategoryHeaderViewPagerAdapter(FragmentManager fragmentManager, int headers[]) {
        super(fragmentManager);
        this.headers = headers;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new fragment set to headers[position]; pages already created may be
        // reused by the fragment manager instead of asking here again.
        CategoryHeadFragment headFragment = new CategoryHeadFragment();
        headFragment.setHeaderImage(headers[position]);
        return headFragment;
    }

    @Override
    public int getCount() {
        return headers.length;
    }
}
