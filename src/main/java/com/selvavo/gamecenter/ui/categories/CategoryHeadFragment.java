/*
 * Fragment that inflates a single image view and shows the drawable resource whose id
 * setHeaderImage stored in its arguments. setHeaderImage must run before the view is created, and
 * the view binding is released when the view is destroyed.
 */
package com.selvavo.gamecenter.ui.categories;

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

/**
 * One page of the category header pager, showing the category's image.
 */
public class CategoryHeadFragment extends Fragment {

    /**
     * Bundle key under which the drawable resource id is kept.
     */
    private static final String KEY_HEADER = "key_header";

    @BindView(R.id.ivCategoryHeader)
    ImageView categoryHeader;

    private Unbinder unbinder;

    /**
     * Called before the fragment is shown; the drawable id is kept in the arguments.
     */
    public void setHeaderImage(int headerImage) {
        // A new bundle replaces any earlier arguments, so only the last id set is shown.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_HEADER, headerImage);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_category_head_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments() is null if setHeaderImage was never called, and this line then throws.
        categoryHeader.setImageResource(getArguments().getInt(KEY_HEADER));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so the destroyed view is not held.
        unbinder.unbind();
    }
}
