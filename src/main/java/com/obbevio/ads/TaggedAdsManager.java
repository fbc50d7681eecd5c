package com.obbevio.ads;

import javax.inject.Inject;

/**
 * The logged-in user's ads manager, injected into each logged-in activity.
 */
public class TaggedAdsManager {

    @Inject
    public TaggedAdsManager() {
    }
}
