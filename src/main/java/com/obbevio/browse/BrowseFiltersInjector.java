/*
 * Static setters that write a profile repository and a signup repo straight into a
 * BrowseSearchFiltersFragment's own fields; each call sets one field and the class keeps no state
 * of its own.
 */
package com.obbevio.browse;

import com.obbevio.data.SignupRepo;
import com.obbevio.data.profile.ProfileRepository;

/**
 * Sets the members that BrowseSearchFiltersFragment declares itself.
 */
public final class BrowseFiltersInjector {

    private BrowseFiltersInjector() {
    }

    public static void injectProfileRepository(BrowseSearchFiltersFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

    public static void injectSignupRepo(BrowseSearchFiltersFragment fragment, SignupRepo signupRepo) {
        fragment.signupRepo = signupRepo;
    }
}
