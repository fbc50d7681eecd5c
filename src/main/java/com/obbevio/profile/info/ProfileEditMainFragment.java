package com.obbevio.profile.info;

import android.os.Bundle;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.util.FragmentState;

/**
 * Edits the main account information of the profile given.
 */
public class ProfileEditMainFragment extends ProfileFragment {

  public ProfileEditMainFragment() {
    super("ProfileEditMainFragment");
  }

  public static Bundle newArgs(Profile profile) {
    Bundle args = ProfileFragment.createArguments(profile);
    return FragmentState.buildFragmentArgs(ProfileEditMainFragment.class, args);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean canSave() {
    // No field of this screen is edited yet, so saving is never blocked.
    return true;
  }
}
