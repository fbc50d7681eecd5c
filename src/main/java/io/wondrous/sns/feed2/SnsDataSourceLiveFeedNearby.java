/*
 * Nearby feed: fetchFeed pages through getNearbyVideos with the score cursor, the requested size,
 * the stored location and null as the last argument. It observes search filters through the base
 * constructor, so a filter change after the initial load resets it. The singleton Factory builds
 * each data source with the location read from a Lazy at create time.
 */
package io.wondrous.sns.feed2;

import android.location.Location;

import androidx.annotation.Nullable;
import androidx.paging.DataSource;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.paging.ErrorDataSource;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Inject;
import javax.inject.Singleton;

public class SnsDataSourceLiveFeedNearby extends AbsSnsDataSourceLiveFeed {
    @Nullable
    public final Location location;

    public SnsDataSourceLiveFeedNearby(VideoRepository repository, SettingsRepository settingsRepository, RxTransformer rxTransformer, ErrorCallback errorCallback, @Nullable Location location) {
        super(repository, settingsRepository, rxTransformer, errorCallback);
        this.location = location;
    }

    @Override
    public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, String scoreCursor, int loadSize) {
        return videoRepository.getNearbyVideos(scoreCursor, loadSize, location, null);
    }

    @Singleton
    public static class Factory extends ErrorDataSource.Factory<String, VideoItem> {

        public final VideoRepository repository;
        public final SettingsRepository settingsRepository;
        public final RxTransformer transformer;
        /**
         * A dagger.Lazy computes its value on the first get and returns that same value
         * afterwards, so every source from this Factory gets the location read at the first
         * create.
         */
        public final Lazy<Location> locationProvider;

        @Inject
        public Factory(VideoRepository repository, SettingsRepository settingsRepository, RxTransformer transformer, Lazy<Location> locationProvider) {
            this.repository = repository;
            this.settingsRepository = settingsRepository;
            this.transformer = transformer;
            this.locationProvider = locationProvider;
        }

        @Override
        public DataSource<String, VideoItem> create(ErrorCallback errorCallback) {
            return new SnsDataSourceLiveFeedNearby(repository, settingsRepository, transformer, errorCallback, locationProvider.get());
        }
    }
}
