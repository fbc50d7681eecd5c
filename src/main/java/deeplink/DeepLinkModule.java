/*
 * Injectable link handler; its constructor takes the site links and navigator but keeps neither.
 */
package deeplink;

import javax.inject.Inject;

import navigation.LinkHandler;
import navigation.Navigator;

public final class DeepLinkModule implements LinkHandler {

    @Inject
    public DeepLinkModule(SiteLinks linkTypeProfile, Navigator navigator) {

    }

}
