package io.wondrous.sns.feed2;

import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite2;

/**
 * Static setter that writes the injected data source factory into FavoriteMarqueeMoreFragment's field.
 */
public abstract class FavoriteMarqueeMoreMembersInjector {

    public static void setDataSourceFactory(FavoriteMarqueeMoreFragment fragment, SnsDataSourceLiveFeedFavorite2.Factory dataSourceFactory) {
        fragment.dataSourceFactory = dataSourceFactory;
    }
}
