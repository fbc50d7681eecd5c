/*
 * Fresh feed: fetchFeed pages through getFreshVideos with the score cursor and the requested size,
 * passing null as its third argument. It uses the base constructor that observes search filters,
 * so a filter change after the initial load resets the feed. The singleton Factory keeps its three
 * dependencies and builds a new data source for each error callback on each create.
 */
package io.wondrous.sns.feed2;

import androidx.paging.DataSource;

import io.reactivex.Flowable;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.paging.ErrorDataSource;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Inject;
import javax.inject.Singleton;

public class SnsDataSourceLiveFeedFresh extends AbsSnsDataSourceLiveFeed {

    public SnsDataSourceLiveFeedFresh(VideoRepository videoRepository, SettingsRepository settingsRepository, RxTransformer rxTransformer, ErrorCallback errorCallback) {
        super(videoRepository, settingsRepository, rxTransformer, errorCallback);
    }

    @Override
    public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, String scoreCursor, int loadSize) {
        // The cursor is "0" for the initial page and the last returned score afterwards, as set by
        // the base class loaders.
        return videoRepository.getFreshVideos(scoreCursor, loadSize, null);
    }

    @Singleton
    public static class Factory extends ErrorDataSource.Factory<String, VideoItem> {

        public final VideoRepository repository;
        public final SettingsRepository settingsRepository;
        public final RxTransformer transformer;

        @Inject
        public Factory(VideoRepository repository, SettingsRepository settingsRepository, RxTransformer transformer) {
            this.repository = repository;
            this.settingsRepository = settingsRepository;
            this.transformer = transformer;
        }

        @Override
        public DataSource<String, VideoItem> create(ErrorCallback errorCallback) {
            return new SnsDataSourceLiveFeedFresh(repository, settingsRepository, transformer, errorCallback);
        }
    }
}
