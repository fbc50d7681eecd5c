/*
 * Turns a load request into a list of preview items and emits the item at a moving index. Each
 * input given to onLoadBroadcasts resets the index to zero and is switch-mapped to a list. Video
 * items are converted directly, while generic and user-id inputs are fetched from the repository
 * on the io scheduler, and a failed fetch becomes an empty list. currentBroadcast combines the
 * latest list with the index, so nextStream re-emits the same list and picks its next entry. The
 * result is shared, and it emits nothing until a list has arrived.
 */
package io.wondrous.sns.livepreview.common

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.livepreview.data.LivePreviewInput
import io.wondrous.sns.livepreview.data.LivePreviewVideoItem
import io.wondrous.sns.livepreview.data.toList
import javax.inject.Inject
import sns.option.Option
import sns.option.toOption
import sns.rxjava.log.logOnError
import sns.rxjava.log.logOnNext
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

/**
 * Loads live preview broadcasts for the given input and exposes the broadcast
 * at the current index.
 */
class LivePreviewBroadcastsUseCase @Inject constructor(
    private val videoRepository: VideoRepository,
    private val previewConverter: LivePreviewConverter
) {
    /**
     * As a BehaviorSubject with a default of 0, it gives combineLatest an index at once, so the
     * first list emitted is read at index 0.
     */
    private val broadcastIndexSubject = BehaviorSubject.createDefault(0)
    private val videoListSubject = PublishSubject.create<LivePreviewInput>()

    /**
     * Reads the subject's current value, falling back to 0 if it holds none.
     */
    private val broadcastIndex get() = broadcastIndexSubject.value ?: 0

    val currentBroadcast: Observable<Option<LivePreviewVideoItem>>

    init {
        val currentBroadcastList = videoListSubject
            .doOnNext {
                // The reset comes before the new list is built, so every new input starts from its
                // first item.
                resetBroadcastIndex()
            }
            .logOnNext(TAG) { "Load broadcasts for $it" }
            .switchMap {
                when (it) {
                    is LivePreviewInput.TmgVideoItem, is LivePreviewInput.TmgVideoItemList -> {
                        // Items already in the input are converted without a repository call, and
                        // only VideoItem entries are kept.
                        it.toList().filterIsInstance<VideoItem>()
                            .map { item -> previewConverter.convertToLivePreviewVideoItem(item) }
                            .let { Observable.just(it) }
                    }
                    is LivePreviewInput.GenericPreviewList -> {
                        fetchGenericPreviewBroadcasts(it)
                    }
                    is LivePreviewInput.UserId, is LivePreviewInput.UserIdList -> {
                        // Only String entries from toList are passed on as user ids.
                        fetchBroadcastsByUserIds(it.toList().filterIsInstance<String>())
                    }
                }
            }

        // The index is read from the subject inside map, not from the combined pair. For example,
        // with 3 items, indexes 0 to 2 give that item, and a fourth nextStream gives Option.empty
        // instead of wrapping to the start.
        currentBroadcast = Observable.combineLatest(
            currentBroadcastList,
            broadcastIndexSubject,
            // re-emit the list whenever the index changes
            BiFunction<List<LivePreviewVideoItem>, Int, List<LivePreviewVideoItem>> { list, _ -> list }
        )
            .logOnNext(TAG) { "Get broadcast by index = $broadcastIndex" }
            .map { list ->
                if (broadcastIndex >= list.size) Option.empty() else list[broadcastIndex].toOption()
            }
            .logOnNext(TAG) { "Current broadcast = $it, index = $broadcastIndex" }
            .share()
    }

    private fun resetBroadcastIndex() {
        broadcastIndexSubject.onNext(0)
    }

    private fun fetchBroadcastsByUserIds(idList: List<String>): Observable<List<LivePreviewVideoItem>> {
        // Keeps only items whose video is active, and a failed request emits an empty list.
        return videoRepository.getLivePreviewForUsersBroadcasts(idList)
            .map {
                it
                    .filter { it.video.isActive }
                    .map { previewConverter.convertToLivePreviewVideoItem(it) }
            }
            .toObservable()
            .onErrorReturn { emptyList() }
            .logOnError(TAG) { "Failed to fetch broadcasts by user ids" }
            .subscribeOn(Schedulers.io())
    }

    private fun fetchGenericPreviewBroadcasts(input: LivePreviewInput.GenericPreviewList): Observable<List<LivePreviewVideoItem>> {
        // Always requests from cursor "0" with the input's count, location and filters, then drops
        // items with an inactive video.
        return videoRepository.getLivePreviewBroadcasts(
            cursor = "0",
            count = input.count,
            location = input.location,
            tagFilter = input.filters
        )
            .map {
                it.items
                    .filter { it.video.isActive }
                    .map { previewConverter.convertToLivePreviewVideoItem(it) }
            }
            .toObservable()
            .logOnError(TAG) { "Failed to fetch generic preview broadcasts" }
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The PublishSubject keeps no earlier input, so an input reaches currentBroadcast only while
     * something is subscribed to it.
     */
    fun onLoadBroadcasts(inputData: LivePreviewInput) {
        videoListSubject.onNext(inputData)
    }

    /**
     * The index has no upper bound, so stepping past the end makes currentBroadcast emit empty.
     */
    fun nextStream() {
        broadcastIndexSubject.onNext(broadcastIndex + 1)
    }

    companion object {
        const val TAG = "LivePreviewBroadcastsUseCase"
    }
}
