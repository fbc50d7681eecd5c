/*
 * Marquee trending feed that folds the user's favorites into each page: fetchFeed requests a
 * trending page at the cursor and up to 1000 favorites from cursor "0", and the lambda passed to
 * Flowable.a builds the page from both. Favorites are copied with OptionalBoolean.TRUE in their
 * metadata and put first when there are fewer than pageSize of them. The result keeps the trending
 * score, so paging follows the trending cursor. The Factory carries a settable pageSize that is
 * copied into each new source.
 */
package io.wondrous.sns.feed2;

import androidx.paging.DataSource;

import com.meetme.util.OptionalBoolean;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.data.paging.ErrorDataSource;
import io.wondrous.sns.data.rx.RxTransformer;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

public class SnsDataSourceLiveFeedMarqueeTrending extends AbsSnsDataSourceLiveFeed {

    /**
     * Threshold for putting favorites first; with the Factory's default of 0 the count is never
     * below it, so pages hold trending items only.
     */
    public final int pageSize;
    @Nullable
    public ScoredCollection<VideoItem> cachedCollection;

    public SnsDataSourceLiveFeedMarqueeTrending(VideoRepository videoRepository, SettingsRepository settingsRepository, RxTransformer rxTransformer, ErrorCallback errorCallback, int pageSize) {
        super(videoRepository, settingsRepository, rxTransformer, errorCallback);
        this.pageSize = pageSize;
    }

    @Override
    public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, String scoreCursor, int loadSize) {
        Flowable<ScoredCollection<VideoItem>> networkFeed = videoRepository.getTrendingVideos(scoreCursor, loadSize, (String) null, (SnsSearchFilters) null);
        // Favorites are requested on every page, not only the first, and always from cursor "0".
        Flowable<ScoredCollection<VideoItem>> cachedFeed = videoRepository.getFavoriteVideosV2("0", 1000);

        // Favorite items are marked as such and put ahead of the trending page while there are fewer than pageSize of them
        return Flowable.a(cachedFeed, networkFeed, (cache, network) -> {
            if (cachedCollection == null) {
                cachedCollection = new ScoredCollection<>(new ArrayList<>(), cache.score);
            }
            // Holds only this fetch's favorites, so each page merges them once.
            cachedCollection.items.clear();
            ScoredCollection<VideoItem> scoredCollection = new ScoredCollection<>(new ArrayList<>(), network.score);

            for (VideoItem cachedItem : cache.items) {
                // Copies the favorite with the same video and metadata, except the third
                // VideoMetadata argument, which is set to OptionalBoolean.TRUE.
                VideoItem newItem = new VideoItem(
                        cachedItem.video,
                        new VideoMetadata(cachedItem.metadata.viewers,
                                cachedItem.metadata.distance,
                                OptionalBoolean.TRUE,
                                cachedItem.metadata.isFollowing,
                                cachedItem.metadata.isNew,
                                cachedItem.metadata.badges)
                );
                cachedCollection.items.add(newItem);
            }

            // Example with pageSize 10: 3 favorites come first, followed by each trending item not
            // contained in them, while 12 favorites give the trending items alone.
            if (cachedCollection.items.size() < pageSize) {
                // Later pages carry the favorites too; loadAfter2 in the base class drops any that
                // equal an item already delivered.
                scoredCollection.items.addAll(cachedCollection.items);
                for (VideoItem networkItem : network.items) {
                    if (cachedCollection.items.contains(networkItem)) {
                        continue;
                    }
                    scoredCollection.items.add(networkItem);
                }
            } else {
                scoredCollection.items.addAll(network.items);
            }

            return scoredCollection;
        });
    }

    @Singleton
    public static class Factory extends ErrorDataSource.Factory<String, VideoItem> {
        public final VideoRepository repository;
        public final SettingsRepository settingsRepository;
        public final RxTransformer transformer;
        /**
         * Stays 0 unless setPageSize is called; a change reaches only sources created afterwards
         * because create copies the value.
         */
        public int pageSize;

        @Inject
        public Factory(VideoRepository repository, SettingsRepository settingsRepository, RxTransformer transformer) {
            this.repository = repository;
            this.settingsRepository = settingsRepository;
            this.transformer = transformer;
        }

        @Override
        public DataSource<String, VideoItem> create(ErrorCallback errorCallback) {
            return new SnsDataSourceLiveFeedMarqueeTrending(repository, settingsRepository, transformer, errorCallback, pageSize);
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
