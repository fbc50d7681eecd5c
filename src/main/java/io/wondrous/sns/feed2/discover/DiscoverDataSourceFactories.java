package io.wondrous.sns.feed2.discover;

import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscoverCategory;

import dagger.Lazy;

/**
 * The discover category's data source factory, for the category the fragment's arguments name.
 */
public final class DiscoverDataSourceFactories {

    private DiscoverDataSourceFactories() {
    }

    /**
     * The paging value is handed on as the data source's connection provider, which only keeps it.
     */
    public static SnsDataSourceLiveFeedDiscoverCategory.Factory create(VideoRepository videoRepository,
            DiscoverCategoryArgs args, Lazy paging, SearchRepository searchRepository) {
        return new SnsDataSourceLiveFeedDiscoverCategory.Factory(videoRepository, args.getSource(), paging,
                searchRepository, args.getFullscreenCardType());
    }
}
