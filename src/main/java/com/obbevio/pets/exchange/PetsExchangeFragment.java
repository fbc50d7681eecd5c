/*
 * Pets screen tab that receives the pets service, settings service and stored pets config from the
 * user-local graph.
 */
package com.obbevio.pets.exchange;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The gold exchange tab of the pets screen.
 */
public class PetsExchangeFragment extends TaggedAuthFragment {

    @Inject public IPetsService petsService;
    @Inject public ISettingsService settingsService;
    @Inject public UserPetConfigPreference petConfig;

    /**
     * No arguments are passed; the tab keeps no state of its own.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(PetsExchangeFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set when the base class's
        // onCreate runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
