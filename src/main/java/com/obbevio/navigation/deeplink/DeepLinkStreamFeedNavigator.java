/*
 * Stream-feed navigation by deep link: one StreamFeedDeepLink is built at construction from the
 * AppUri base and the injected LiveFeedTab, so the tab is fixed for each instance, and every
 * navigateToStreamFeed call reopens that same link.
 */
package com.obbevio.navigation.deeplink;

import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.StreamFeedNavigator;

import io.wondrous.sns.data.model.feed.LiveFeedTab;

import javax.inject.Inject;

public class DeepLinkStreamFeedNavigator implements StreamFeedNavigator {

    public final DeepLinkNavigator navigator;

    public final StreamFeedDeepLink streamFeedDeepLink;

    @Inject
    public DeepLinkStreamFeedNavigator(AppUri appUri, DeepLinkNavigator navigator, LiveFeedTab feedTab) {
        this.navigator = navigator;
        this.streamFeedDeepLink = new StreamFeedDeepLink(appUri.get(), feedTab);
    }

    @Override
    public void navigateToStreamFeed() {
        navigator.openDeepLink(streamFeedDeepLink);
    }
}
