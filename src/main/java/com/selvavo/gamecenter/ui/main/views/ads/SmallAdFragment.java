/*
 * Fragment that shows the small-ad layout. getInstance creates an instance with no arguments, and
 * setAdvert stores the Advert to show after that. The layout is inflated without any data, so
 * nothing in onCreateView depends on the advert being set.
 */
package com.selvavo.gamecenter.ui.main.views.ads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.Advert;

public class SmallAdFragment extends Fragment {

    private Advert advert;

    public static SmallAdFragment getInstance(){
        return new SmallAdFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching to the fragment machinery, which adds
        // the returned view to the container itself.
        return inflater.inflate(R.layout.layout_small_ad_fragment,container,false);
    }

    /**
     * Only stores the reference; the view is not updated here.
     */
    public void setAdvert(Advert advert) {
        this.advert = advert;
    }
}
