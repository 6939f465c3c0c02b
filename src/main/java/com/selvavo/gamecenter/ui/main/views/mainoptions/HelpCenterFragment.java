/*
 * Fragment that only inflates the help-center layout and holds no state or logic.
 */
package com.selvavo.gamecenter.ui.main.views.mainoptions;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvavo.gamecenter.R;

public class HelpCenterFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment machinery add the returned view to the
        // container.
        return inflater.inflate(R.layout.layout_help_center_fragment,container,false);
    }
}
