/*
 * Pages the trending live video feed. fetchFeed asks the video repository for trending videos by
 * string offset and page size, while the paging and error handling come from
 * AbsSnsDataSourceLiveFeed. The nested singleton Factory is built by injection and keeps the
 * repositories and Rx transformer. It hands them, together with a caller-supplied error callback,
 * to each new data source it creates.
 */
package io.wondrous.sns.feed2;

import androidx.paging.DataSource;

import io.reactivex.Flowable;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.paging.ErrorDataSource;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Inject;
import javax.inject.Singleton;

public class SnsDataSourceLiveFeedTrending extends AbsSnsDataSourceLiveFeed {

    public SnsDataSourceLiveFeedTrending(VideoRepository videoRepository,
            SettingsRepository settingsRepository,
            RxTransformer rxTransformer, ErrorDataSource.ErrorCallback errorCallback) {
        super(videoRepository, settingsRepository, rxTransformer, errorCallback);
    }

    @Override
    public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, String offset, int pageSize) {
        // Null is passed for both trailing String and SnsSearchFilters arguments, and the casts
        // fix their static types for this call.
        return videoRepository.getTrendingVideos(offset, pageSize, (String) null, (SnsSearchFilters) null);
    }

    @Singleton
    public static class Factory extends ErrorDataSource.Factory<String, VideoItem> {

        public final VideoRepository videoRepository;
        public final SettingsRepository settingsRepository;
        public final RxTransformer rxTransformer;

        @Inject
        public Factory(VideoRepository videoRepository, SettingsRepository settingsRepository,
                RxTransformer rxTransformer) {
            this.videoRepository = videoRepository;
            this.settingsRepository = settingsRepository;
            this.rxTransformer = rxTransformer;
        }

        /**
         * Each call returns a separate data source with its own error callback, while all of them
         * share the repositories and transformer held by this Factory.
         */
        @Override
        public DataSource<String, VideoItem> create(ErrorDataSource.ErrorCallback errorCallback) {
            return new SnsDataSourceLiveFeedTrending(videoRepository, settingsRepository, rxTransformer,
                    errorCallback);
        }
    }
}
