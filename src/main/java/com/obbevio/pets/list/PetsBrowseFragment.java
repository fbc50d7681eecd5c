package com.obbevio.pets.list;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The browse tab of the pets screen.
 */
public class PetsBrowseFragment extends TaggedAuthFragment {

    @Inject public IPetsService petsService;
    @Inject public ISettingsService settingsService;
    @Inject public UserPetConfigPreference petConfig;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(PetsBrowseFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
