/*
 * Pages getNearbyBroadcasts results, filtered by the current search filters and an optional
 * Location. For the first page only, it runs a profile roadblock check first when
 * PROFILE_ROADBLOCK is active. fetchPage chooses the path by pageKey. On the first page,
 * checkRoadblock returns a Completable that must complete before fetchBroadcasts is subscribed, so
 * an error from checkRoadblockOrThrow ends the page stream without loading data. The Factory
 * injects the feature flags, the use case and a Lazy<Location>, which is resolved at create time.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase
import dagger.Lazy
import javax.inject.Inject

class SnsDataSourceLiveFeedNearby(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxTransformer,
    callback: StatusCallback,
    val location: Location?,
    private val features: SnsFeatures,
    private val roadblockUseCase: ProfileRoadblockTriggerUseCase
): AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    /**
     * The feature flag is read when fetchPage runs for the first page, not when the source is
     * built.
     */
    private fun checkRoadblock(): Completable {
        return if (features.isActive(SnsFeature.PROFILE_ROADBLOCK)) {
            roadblockUseCase.checkRoadblockOrThrow("nearbyTab")
        } else {
            // When the feature is off, an already-completed Completable lets andThen go straight
            // on to the fetch, so the first page behaves like any other.
            Completable.complete()
        }
    }

    /**
     * switchMap ties the request to the latest filters. A filter change cancels the in-flight
     * request and refetches the same pageKey, and each result is mapped to UserVideoFeedItems with
     * the repository's cursor.
     */
    private fun fetchBroadcasts(repo: VideoRepository, pageKey: String, pageSize: Int) : Flowable<CursorPage<LiveFeedItem>> {
        return searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getNearbyBroadcasts(
                    pageKey,
                    pageSize,
                    location,
                    filters
                ).map { videoItemWrapper ->
                    CursorPage(videoItemWrapper.items.map { UserVideoFeedItem(it.video, it.metadata) }, videoItemWrapper.cursor)
                }
            }
    }

    override fun fetchPage(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<CursorPage<LiveFeedItem>> {
        // Only the first page is gated by the profile roadblock check
        return if (pageKey == "0") {
            // andThen subscribes to the fetch only after the check completes. If the check errors,
            // no repository request is made and the error reaches the subscriber instead. Only the
            // literal key "0" takes this path.
            checkRoadblock().andThen(fetchBroadcasts(repo, pageKey, pageSize))
        } else {
            // Any other key, such as a cursor returned by an earlier page, skips the check
            // entirely.
            fetchBroadcasts(repo, pageKey, pageSize)
        }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxTransformer,
        private val location: Lazy<Location>,
        private val features: SnsFeatures,
        private val roadblockUseCase: ProfileRoadblockTriggerUseCase
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            // location.get() runs on every create, so each new data source uses the location the
            // Lazy holds at that moment. The feature flags and the use case are shared across
            // instances.
            return SnsDataSourceLiveFeedNearby(
                videoRepo,
                searchRepository,
                rxTransformer,
                callback,
                location.get(),
                features,
                roadblockUseCase
            )
        }
    }
}
