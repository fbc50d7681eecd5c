/*
 * Favorites feed that pages through getFavoriteVideosV2 with the score cursor, leaving repeats and
 * errors to the base class. It is built without search filters, so filter changes never reset it.
 * The singleton Factory keeps one VideoRepository and builds a new data source for each error
 * callback passed to create.
 */
package io.wondrous.sns.feed2;

import androidx.paging.DataSource;

import io.reactivex.Flowable;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.paging.ErrorDataSource;

import javax.inject.Inject;
import javax.inject.Singleton;

public class SnsDataSourceLiveFeedFavorite2 extends AbsSnsDataSourceLiveFeed {

    public SnsDataSourceLiveFeedFavorite2(VideoRepository videoRepository, ErrorCallback errorCallback) {
        super(videoRepository, errorCallback);
    }

    @Override
    public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, String score, int loadSize) {
        return videoRepository.getFavoriteVideosV2(score, loadSize);
    }

    @Singleton
    public static class Factory extends ErrorDataSource.Factory<String, VideoItem> {

        public final VideoRepository videoRepository;

        @Inject
        public Factory(VideoRepository videoRepository) {
            this.videoRepository = videoRepository;
        }

        @Override
        public DataSource<String, VideoItem> create(ErrorCallback errorCallback) {
            return new SnsDataSourceLiveFeedFavorite2(videoRepository, errorCallback);
        }
    }
}
