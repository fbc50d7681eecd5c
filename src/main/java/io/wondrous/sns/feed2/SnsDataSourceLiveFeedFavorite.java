/*
 * Favorites feed: fetchFeed pages through getFavoriteVideos with the score cursor, and the base
 * class handles repeats and errors. It uses the constructor without search filters, so filter
 * changes never reset it. The singleton Factory holds one VideoRepository and builds a new data
 * source for the given error callback on each create.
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

public class SnsDataSourceLiveFeedFavorite extends AbsSnsDataSourceLiveFeed {

    public SnsDataSourceLiveFeedFavorite(VideoRepository videoRepository, ErrorCallback errorCallback) {
        super(videoRepository, errorCallback);
    }

    @Override
    public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, String score, int loadSize) {
        return videoRepository.getFavoriteVideos(score, loadSize);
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
            return new SnsDataSourceLiveFeedFavorite(videoRepository, errorCallback);
        }
    }
}
