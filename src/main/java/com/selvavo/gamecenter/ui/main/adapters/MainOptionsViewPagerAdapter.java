/*
 * Pager for the four main option tabs, pairing each position with a title and a fragment class.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvavo.gamecenter.ui.main.views.mainoptions.HelpCenterFragment;
import com.selvavo.gamecenter.ui.main.views.mainoptions.PreMappedFragment;
import com.selvavo.gamecenter.ui.main.views.mainoptions.mygames.MyGamesFragment;
import com.selvavo.gamecenter.ui.main.views.mainoptions.systeminfo.SystemInfoFragment;

/**
 * Fixed four-page pager; titles and getItem must stay in the same order, and getCount must match
 * the titles length.
 */
public class MainOptionsViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i is the tab title for the fragment built at position i in getItem.
     */
    private String[] titles = {"My Games", "System Information", "Help Center", "Pre-mapped"};

    public MainOptionsViewPagerAdapter(FragmentManager fm ) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for positions outside 0 to 3.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 return null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment
                // for this position yet, so these are not rebuilt on every swipe.
                fragment = new MyGamesFragment();
                break;

            case 1:
                fragment = new SystemInfoFragment();
                break;

            case 2:
                fragment = new HelpCenterFragment();
                break;

            case 3:
                fragment = new PreMappedFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so a new tab needs both a title here and a case in
        // getItem.
        return titles.length;
    }
}
