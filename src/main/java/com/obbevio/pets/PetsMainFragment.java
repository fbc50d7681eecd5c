/*
 * Fragment of the pets screen: it injects the pets service and repository from the user-local
 * component and, once the activity exists, fills its view pager with the sections
 * PetsHomeSectionAdapter builds.
 */
package com.obbevio.pets;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * Tabbed pets screen: home, browse, rankings and exchange.
 */
public class PetsMainFragment extends TaggedTabsFragment {

    @Inject public IPetsService petsService;
    @Inject public PetsRepository petsRepository;

    /**
     * Arguments with no extra state; PetsActivity hands them to FragmentState.instantiateFragment
     * to create this fragment.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(PetsMainFragment.class, null);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_pets;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setViewPagerAdapter(new PetsHomeSectionAdapter(getActivity(), getChildFragmentManager()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the fields are set before the base onCreate runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the browse tab, the one PetsHomeSectionAdapter tags "page_browse".
     */
    public void showBrowse() {
        showTab("page_browse");
    }
}
