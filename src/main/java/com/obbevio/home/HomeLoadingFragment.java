/*
 * Shows a static loading layout and keeps no state. createState yields the fragment arguments
 * naming this class, so the fragment can be created through FragmentState like the home item
 * fragments.
 */
package com.obbevio.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.util.FragmentState;

public class HomeLoadingFragment extends Fragment {

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(HomeLoadingFragment.class, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_loading_fragment, container, false);
    }

}
