package com.obbevio.live.browse.view;

import dagger.Subcomponent;

/**
 * Injects the live browse feed views of an activity.
 */
@Subcomponent
public interface StreamBrowseComponent {

    void inject(StreamBrowseNewView view);

    void inject(StreamBrowseFollowingView view);

    void inject(StreamBrowseTrendingView view);

    void inject(StreamBrowseNearbyView view);
}
