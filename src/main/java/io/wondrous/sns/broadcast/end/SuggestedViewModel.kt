/*
 * Backs a list of suggested broadcasts with follow toggles and click-through navigation. Paged
 * VideoItem data from the inherited pagination model seeds a shared set of followed items. Toggle
 * requests flow through updateFollowSubject into follow or unfollow repository calls, and each
 * call updates that set and emits a button state. Clicks flow through onSuggestionItemClickSubject
 * and become navigation params built from the current page snapshot.
 */
package io.wondrous.sns.broadcast.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.broadcast.end.viewer.data.SuggestionFollowButtonState
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.BroadcastInfo
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.tracking.createBroadcastDetailedSourceInfo
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SuggestedViewModel @Inject constructor(
        private val profileRepository: SnsProfileRepository,
        @Named("suggested-follow-source") followSource: String,
        @Named("suggested-broadcast-source") broadcastSource: String,
        factory: CachedPaginationDataSource.Factory<String, VideoItem>
) : CachedPaginationViewModel<VideoItem, CachedPaginationDataSource.Factory<String, VideoItem>>(factory, 20) {

    /**
     * Synchronized because it is read and written both by the data mapping and by follow results
     * delivered on io threads. Membership decides whether the next toggle follows or unfollows.
     */
    private val followedSuggestion = Collections.synchronizedSet(HashSet<VideoItem>())
    private val onSuggestionItemClickSubject = PublishSubject.create<VideoItem>()
    private val updateFollowSubject = PublishSubject.create<VideoItem>()

    /**
     * Each new page snapshot adds items flagged as following and exposes a copy taken under the
     * lock. Items are only added here, so an item already in the set stays there even if a later
     * snapshot no longer flags it.
     */
    val suggestionsFollowStateDefault: LiveData<Set<VideoItem>> = data.map {
        val followingList = it.snapshot().filter { it.metadata.isFollowing.isTrue() }
        synchronized(followedSuggestion) {
            followedSuggestion.addAll(followingList)
            followedSuggestion.toSet()
        }
    }

    /**
     * Taps on the same item within 200 ms collapse to the last one; requests for different items
     * run independently and each emits its own result.
     */
    val suggestionFollowStateChanged: Observable<SuggestionFollowButtonState> = updateFollowSubject
            .groupBy { it }
            .flatMap { group -> group.debounce(200, TimeUnit.MILLISECONDS) }
            .subscribeOn(Schedulers.io())
            .flatMap { videoItem ->
                val followUser = videoItem.video.userDetails!!

                // Here true means "send a follow". An item already in followedSuggestion gives
                // false and is unfollowed; any other item gives true and is followed.
                val isFollowingUser = when {
                    // followedSuggestion contains current item
                    followedSuggestion.contains(videoItem) -> false
                    else -> true
                }

                Observable.just(isFollowingUser)
                        .switchMap { isFollowing ->
                            if (isFollowing) {
                                // Only a Result.Success counts as success; any other result takes
                                // the rollback branch below.
                                followUser(userId = followUser.tmgUserId, followSource = followSource)
                                        .map { result -> result is Result.Success<*> }
                            } else {
                                // Unfollow errors arrive as false from unfollowUser rather than as
                                // a stream error.
                                unfollowUser(followUser.tmgUserId)
                            }.map { succeeded ->
                                when {
                                    // On success the set is updated first, so the next toggle of
                                    // the same item goes the other way, and the emitted state
                                    // matches the new relation.
                                    succeeded -> {
                                        if (isFollowing) {
                                            followedSuggestion.add(videoItem)
                                            SuggestionFollowButtonState(videoItem, true)
                                        } else {
                                            followedSuggestion.remove(videoItem)
                                            SuggestionFollowButtonState(videoItem, false)
                                        }
                                    }
                                    else -> {
                                        // rollback the change
                                        val rollback = if (isFollowing) {
                                            SuggestionFollowButtonState(videoItem, false)
                                        } else {
                                            SuggestionFollowButtonState(videoItem, true)
                                        }
                                        rollback
                                    }
                                }
                            }
                        }
            }

    /**
     * Requires data to hold a loaded page, because value is force-unwrapped. The position comes
     * from indexOf on the current snapshot, so an item missing from it yields -1.
     */
    val suggestedViewLiveBroadcastInListParams: Observable<ViewLiveBroadcastInListParams> = onSuggestionItemClickSubject
            .map { clickedItem ->
                val items = data.value!!.snapshot()
                val params = ViewLiveBroadcastInListParams(
                        streamIds = items.map { it.video.objectId },
                        position = items.indexOf(clickedItem),
                        source = broadcastSource,
                        records = sourceFactory.cache.lastPageKey,
                        null,
                        fromPushEvent = SnsEventLiveViewBroadcast(
                                broadcast = BroadcastInfo(clickedItem.video.objectId),
                                detailedSourceInfo = clickedItem.createBroadcastDetailedSourceInfo(
                                        broadcastSource,
                                        CardType.NONE.cardTypeName,
                                        Derivative.NONE.derivativeName
                                )
                        )
                )
                params
            }

    /**
     * The repository completable is turned into a single true emission and wrapped with toResult.
     */
    private fun followUser(@TmgUserId userId: String, followSource: String, sourceItemId: String? = null): Observable<Result<Boolean>> {
        return profileRepository.follow(userId = userId, shouldAdd = true, followSource = followSource, sourceItemId = sourceItemId)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(true))
                .toResult()
    }

    /**
     * Any error from the repository becomes a single false emission.
     */
    private fun unfollowUser(userId: String): Observable<Boolean> {
        return profileRepository.follow(userId = userId, shouldAdd = false, followSource = null, sourceItemId = null)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(true))
                .onErrorReturnItem(false)
    }

    /**
     * Each click emits one ViewLiveBroadcastInListParams on
     * suggestedViewLiveBroadcastInListParams.
     */
    fun suggestionItemClicked(videoItem: VideoItem) {
        onSuggestionItemClickSubject.onNext(videoItem)
    }

    /**
     * Repeated calls for the same item within 200 ms lead to only one follow or unfollow request.
     */
    fun toggleSuggestionFollow(videoItem: VideoItem) {
        updateFollowSubject.onNext(videoItem)
    }

}
