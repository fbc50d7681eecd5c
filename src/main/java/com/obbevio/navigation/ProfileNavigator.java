/*
 * A single call that opens the profile of the given profile id.
 */
package com.obbevio.navigation;

public interface ProfileNavigator {
    void navigateToProfile(String profileId);
}
