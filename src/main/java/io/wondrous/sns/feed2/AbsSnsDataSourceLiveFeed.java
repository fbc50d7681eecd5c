/*
 * Page-keyed live video feed whose key is a score cursor string: loadInitial2 fetches from cursor
 * "0" and passes the returned score on as the next key, and loadAfter2 fetches from that key and
 * drops repeats. Subclasses supply only fetchFeed; both loaders read its outcome as a Result
 * through a blocking call. seenItems holds every item delivered since the last reset. An optional
 * search filter subscription, opened at initial load, resets the feed on each filter change, and
 * only forward paging is served.
 */
package io.wondrous.sns.feed2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.paging.ErrorDataSource;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbsSnsDataSourceLiveFeed extends ErrorDataSource<String, VideoItem> {

    /**
     * Null when built with the two-argument constructor, in which case loadInitial2 observes no
     * filters.
     */
    @Nullable
    public Observable<SnsSearchFilters> filtersObservable;

    @Nullable
    public Disposable filterDisposable;

    /**
     * A HashSet, so repeats are detected through VideoItem equals and hashCode.
     */
    public Set<VideoItem> seenItems = new HashSet<>();
    public final VideoRepository videoRepository;

    public AbsSnsDataSourceLiveFeed(VideoRepository videoRepository, ErrorCallback errorCallback) {
        super(errorCallback);
        this.videoRepository = videoRepository;
    }

    public AbsSnsDataSourceLiveFeed(VideoRepository videoRepository, SettingsRepository settingsRepository, RxTransformer rxTransformer, ErrorCallback errorCallback) {
        this(videoRepository, errorCallback);
        this.filtersObservable = settingsRepository.onUserUpdatedSearchFilters().compose(rxTransformer.composeObservableSchedulers());
    }

    @Override
    public void reset() {
        // Clearing the field after disposing lets the next loadInitial2 subscribe again without
        // hitting its IllegalStateException.
        if (filterDisposable != null) {
            filterDisposable.dispose();
            filterDisposable = null;
        }
        seenItems.clear();
        super.reset();
    }

    public final Flowable<Result<ScoredCollection<VideoItem>>> fetchResult(VideoRepository videoRepository, @NonNull String score, int loadSize) {
        return fetchFeed(videoRepository, score, loadSize)
                .map(Result::success)
                .onErrorResumeNext(Result.fail());
    }

    public abstract Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, @NonNull String score, int loadSize);

    @Override
    public void loadInitial2(@NonNull LoadInitialParams<String> params,
                             @NonNull LoadInitialCallback<String, VideoItem> callback) {
        // A second initial load without a reset in between throws, which keeps one filter
        // subscription per data source.
        if (filterDisposable != null) {
            throw new IllegalStateException("loadInitial(): SearchFilters is already being observed.");
        }
        if (filtersObservable != null) {
            // Any change of the search filters resets the feed
            filterDisposable = filtersObservable.subscribe(filters -> {
                reset();
            });
        }
        // blockingFirst holds the calling thread until the first page arrives.
        Result<ScoredCollection<VideoItem>> result = fetchResult(videoRepository, "0", params.requestedLoadSize).blockingFirst();
        if (!result.isSuccess()) {
            onError(result.error);
        } else if ("0".equals(result.data.score)) {
            onError(new IllegalStateException("ScoredCollection returned score=0 after loadInitial"));
        } else {
            seenItems.addAll(result.data.items);
            // The previous key is null because loadBefore never loads; the returned score becomes
            // the key for loadAfter2.
            callback.onResult(result.data.items, null, result.data.score);
        }
    }

    @Override
    public void loadAfter2(@NonNull LoadParams<String> params,
                           @NonNull LoadCallback<String, VideoItem> callback) {
        if ("0".equals(params.key)) {
            onError(new IllegalArgumentException("Trying to fetch the initial page from loadAfter()"));
        } else {
            Result<ScoredCollection<VideoItem>> result = fetchResult(videoRepository, params.key, params.requestedLoadSize).blockingFirst();
            if (!result.isSuccess()) {
                onError(result.error);
            } else {
                List<VideoItem> items = result.data.items;
                // Example: a first page of A and B, then a second page of B and C, delivers only C
                // with the second page's score. If every item is a repeat, an empty list is still
                // delivered with the new score.
                List<VideoItem> filteredList = new ArrayList<>(items.size());
                // Drop items already delivered by an earlier page
                for (VideoItem item : items) {
                    if (seenItems.contains(item)) {
                        continue;
                    }
                    filteredList.add(item);
                }
                seenItems.addAll(filteredList);
                callback.onResult(filteredList, result.data.score);
            }
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<String> params,
                           @NonNull LoadCallback<String, VideoItem> callback) {
        // Ignored
    }
}
