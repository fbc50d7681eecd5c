/*
 * Browse link handler holding the navigator and a deep link to the site's browse page.
 */
package deeplink;

import javax.inject.Inject;

import navigation.BrowseHandler;
import navigation.Navigator;

public final class BrowseDeepLinkProvider implements BrowseHandler {
    public final Navigator navigator;
    public final UriDeepLink deepLink;
    @Inject
    public BrowseDeepLinkProvider(SiteLinks linkTypeProfile, Navigator navigator) {
        this.navigator = navigator;
        this.deepLink = new UriDeepLink(SiteLinks.WEB_URL);
    }
}
