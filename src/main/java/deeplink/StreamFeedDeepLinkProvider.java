/*
 * Provides a stream feed deep link for the injected feed tab, along with the navigator.
 */
package deeplink;

import com.obbevio.navigation.deeplink.StreamFeedDeepLink;

import io.wondrous.sns.data.model.feed.LiveFeedTab;

import javax.inject.Inject;

import navigation.Navigator;

public final class StreamFeedDeepLinkProvider {
    public final Navigator navigator;
    public final StreamFeedDeepLink deepLink;
    @Inject
    public StreamFeedDeepLinkProvider(SiteLinks siteLinks, Navigator navigator, LiveFeedTab feedType) {
        this.navigator = navigator;
        // The base URL is read from the static field, so every instance links under the same site.
        this.deepLink = new StreamFeedDeepLink(SiteLinks.WEB_URL, feedType);
    }
}
