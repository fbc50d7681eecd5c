package io.wondrous.sns.feed2;

import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFresh;

/**
 * Static setter that writes the injected data source factory into LiveFeedNewestFragment's field.
 */
public abstract class LiveFeedNewestMembersInjector {

    public static void setDataSourceFactory(LiveFeedNewestFragment fragment, SnsDataSourceLiveFeedFresh.Factory dataSourceFactory) {
        fragment.dataSourceFactory = dataSourceFactory;
    }
}
