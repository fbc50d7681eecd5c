/*
 * Browse navigation by deep link: the constructor builds one BrowseDeepLink from the injected
 * AppUri's value, and every navigateToBrowse call hands that same link to the DeepLinkNavigator.
 */
package com.obbevio.navigation.deeplink;

import com.obbevio.navigation.BrowseNavigator;
import com.obbevio.navigation.DeepLinkNavigator;

import javax.inject.Inject;

public class DeepLinkBrowseNavigator implements BrowseNavigator {

    public final DeepLinkNavigator navigator;
    public final DeepLink deepLink;

    @Inject
    public DeepLinkBrowseNavigator(AppUri appUri, DeepLinkNavigator navigator) {
        this.navigator = navigator;
        deepLink = new BrowseDeepLink(appUri.get());
    }

    @Override
    public void navigateToBrowse() {
        navigator.openDeepLink(deepLink);
    }
}
