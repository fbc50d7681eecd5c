/*
 * Profile navigation by deep link: the constructor keeps the base Uri read once from AppUri, and
 * each navigateToProfile call wraps it with the given profile id in a new ProfileDeepLink for the
 * DeepLinkNavigator.
 */
package com.obbevio.navigation.deeplink;

import android.net.Uri;

import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.ProfileNavigator;

import javax.inject.Inject;

public class DeepLinkProfileFragmentNavigator implements ProfileNavigator {

    public final Uri uri;
    public final DeepLinkNavigator navigator;

    @Inject
    public DeepLinkProfileFragmentNavigator(AppUri appUri, DeepLinkNavigator navigator) {
        this.uri = appUri.get();
        this.navigator = navigator;
    }

    @Override
    public void navigateToProfile(String profileId) {
        navigator.openDeepLink(new ProfileDeepLink(uri, profileId));
    }
}
