/*
 * Fragment that shows one advert. getInstance puts the Advert into the arguments, and onCreateView
 * reads it back and has Glide load its image URL into a bound image view. The binding is released
 * in onDestroyView.
 */
package com.selvavo.gamecenter.ui.main.views.ads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.utils.GlideApp;

/**
 * One page of the big advert pager; the advert travels in the arguments as a Parcelable.
 */
public class BigAdFragment extends Fragment {

    private static final String KEY_ADVERT = "key_advert";

    @BindView(R.id.ivBigAd)
    ImageView ivBigAd;

    private Unbinder unbinder;

    /**
     * Use this instead of the constructor, so the advert stays in the arguments when the system
     * recreates the fragment.
     */
    public static BigAdFragment getInstance(Advert advert) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ADVERT, advert);
        BigAdFragment fragment = new BigAdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_big_ad_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Advert advert = getArguments().getParcelable(KEY_ADVERT);
        // dontAnimate shows the image without a fade-in. GlideApp is the API generated from the
        // app's Glide module.
        GlideApp.with(this).load(advert.getAdvertUrl()).dontAnimate().into(ivBigAd);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound image view so the destroyed view is not held.
        unbinder.unbind();
    }
}
