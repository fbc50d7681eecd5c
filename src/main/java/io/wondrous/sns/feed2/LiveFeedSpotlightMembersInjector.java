package io.wondrous.sns.feed2;

import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSpotlight;

/**
 * Static setter that writes the injected data source factory into LiveFeedSpotlightFragment's field.
 */
public abstract class LiveFeedSpotlightMembersInjector {

    public static void setDataSourceFactory(LiveFeedSpotlightFragment fragment, SnsDataSourceLiveFeedSpotlight.Factory dataSourceFactory) {
        fragment.dataSourceFactory = dataSourceFactory;
    }
}
