package com.obbevio.profile.pets;

import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.pets.IPetsService;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The pets tab of a user's profile; the user comes under profile_arg_user_id.
 */
public class ProfilePetsFragment extends TaggedAuthFragment {

    @Inject public IPetsService petsService;

    public static Bundle createState(String userId) {
        Bundle args = new Bundle();
        args.putString("profile_arg_user_id", userId);
        return FragmentState.buildFragmentArgs(ProfilePetsFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_pets;
    }
}
