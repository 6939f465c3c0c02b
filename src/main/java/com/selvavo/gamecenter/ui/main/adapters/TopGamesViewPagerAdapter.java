/*
 * Pager for the top-games tabs. Each page is a TopGamesFragment built for one category key, and
 * the matching title is shown on its tab. It also tracks the fragments currently alive by
 * position, so the host screen can reach a page's fragment through getRegisteredFragment.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.selvavo.gamecenter.ui.main.views.topgames.TopGamesFragment;

public class TopGamesViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only fragments between instantiateItem and destroyItem, keyed by pager position.
     */
    private SparseArray<TopGamesFragment> gamesFragmentSparseArray = new SparseArray<>();

    /**
     * Parallel to titles: index i pairs a category key with its tab label, and getCount relies on
     * both having the same length.
     */
    private String[] categories = {"topselling_free", "topgrossing", "movers_shakers"};
    private String[] titles = {"Popular", "Top Grossing", "Trending"};

    public TopGamesViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has no fragment for the position, and
        // it restores saved state into new ones.
        return TopGamesFragment.getInstance(categories[position]);
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call returns the existing or newly made fragment. The cast holds because
        // getItem only creates TopGamesFragment.
        TopGamesFragment fragment = (TopGamesFragment) super.instantiateItem(container, position);
        // Recorded on every instantiate, including restored fragments, so the registry matches
        // what the pager shows.
        gamesFragmentSparseArray.put(position,fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before super destroys it, so lookups never return a fragment the pager has
        // released.
        gamesFragmentSparseArray.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position){
        // Returns null for positions the pager has not instantiated or has destroyed.
        return gamesFragmentSparseArray.get(position);
    }
}
