/*
 * Pager adapter for an advert carousel. One instance shows either big or small advert pages,
 * chosen by the type given at construction, with one page per advert in the given list.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.ui.main.views.ads.BigAdFragment;
import com.selvavo.gamecenter.ui.main.views.ads.SmallAdFragment;

import java.util.List;

public class AdvertsViewPagerAdapter extends FragmentPagerAdapter {

    private List<Advert> advertList;
    /**
     * 0 selects BigAdFragment and 1 selects SmallAdFragment; it is fixed for the life of the
     * adapter.
     */
    private int fragmentType;

    public AdvertsViewPagerAdapter(FragmentManager fm, List<Advert> list, int fType) {
        super(fm);
        advertList = list;
        fragmentType = fType;
    }

    @Override
    public Fragment getItem(int position) {
        // fragmentType 0 = big adverts, 1 = small adverts
        switch (fragmentType) {
            case 0:
                return BigAdFragment.getInstance(advertList.get(position));
            case 1:
                // The small fragment takes its advert through a setter after creation, while the
                // big one gets it through its factory.
                SmallAdFragment smallAdFragment = SmallAdFragment.getInstance();
                smallAdFragment.setAdvert(advertList.get(position));
                return smallAdFragment;
        }
        // Reached for any type other than 0 or 1.
        return null;
    }

    @Override
    public int getCount() {
        // Page count follows the list, which must be non-null.
        return advertList.size();
    }

}
