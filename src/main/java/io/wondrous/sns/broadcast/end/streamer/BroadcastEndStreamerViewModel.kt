/*
 * Builds the streamer's end-of-broadcast state from one broadcast id. The id pushed by
 * setArguments drives the broadcast lookup and the metrics fetch. The metrics give the starting
 * and last known points, which are combined with the level catalog to make UserLevel values. The
 * final level comes from the first realtime points change, or from a fetch of the user's own level
 * if none arrives within the timeout; its total points minus the starting points gives the points
 * gained. Level output is gated by a config flag, and showProfile uses the cross-network config to
 * choose which profile screen to open.
 */
package io.wondrous.sns.broadcast.end.streamer

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.utils.rxjava.plusAssign
import com.meetme.utils.rxjava.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.logger.SnsLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Example with streamer levels requiring 0, 100 and 500 points: 250 points gives current 100 and
 * next 500, while 600 points gives 500 for both, since no higher level exists.
 */
internal fun LevelCatalog.toStreamerUserLevel(points: Long): UserLevel =
    UserLevel(
        points,
        streamer.findCurrentLevelForPoints(points),
        streamer.findNextLevelForPoints(points)
    )

/**
 * Takes the last match in list order, so the list must be sorted by pointsRequired ascending; it
 * throws NoSuchElementException when the points are below every level.
 */
private fun List<Level>.findCurrentLevelForPoints(points: Long) =
    last { it.pointsRequired <= points }

private fun List<Level>.findNextLevelForPoints(points: Long) =
    find { it.pointsRequired > points } ?: findCurrentLevelForPoints(points)
class BroadcastEndStreamerViewModel @Inject constructor(
    val configRepo: ConfigRepository,
    levelsRepo: LevelRepository,
    metaRepo: MetadataRepository,
    videoRepo: VideoRepository,
    logger: SnsLogger
) : RxViewModel() {

    // All level streams share this flag. replay(1) hands late subscribers the last value, and
    // distinctUntilChanged means the switchMaps below restart only when the flag turns from false
    // to true.
    private val isPlacementEnabled = configRepo.levelsConfig
        .map { it.shouldShowStreamerEndBroadcastPlacement }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val whenPlacementEnabled = isPlacementEnabled.filter { it }

    private val broadcastIdSubject = BehaviorSubject.create<String>()
    /**
     * The subject keeps the last id, so the id set in the screen's onCreate reaches the views that
     * subscribe later. The same id sent twice is ignored, and the last id is replayed to late
     * subscribers.
     */
    private val broadcastId =
        broadcastIdSubject
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.io())

    // getBroadcastMetrics is called synchronously inside map, on the io thread that broadcastId
    // observes on. replay(1) lets the points streams, the LiveData and getStartingStreamerPoints
    // share one fetch per id.
    private val broadcastMetricsObservable = broadcastId
        .map(metaRepo::getBroadcastMetrics)
        .replay(1)
        .refCount()

    // The Streamer points at broadcast start
    private val startingStreamerPoints = broadcastMetricsObservable
        .flatMap { metrics -> metrics.levelPointsAtStart.toObservable() }

    // The latest known Streamer points from the broadcast metrics
    private val lastKnownStreamerPoints = broadcastMetricsObservable
        .flatMap { metrics -> metrics.levelPoints.toObservable() }

    // A catalog error is logged and turned into an empty stream, so every combineLatest that needs
    // the catalog then emits nothing instead of failing.
    private val catalog = levelsRepo.getCatalog()
        .onErrorResumeNext { error: Throwable ->
            logger.trackException(error)
            Observable.empty<LevelCatalog>()
        }
        .replay(1)
        .refCount()

    private val streamerPointsChanged = levelsRepo.privateUserEvents
        .ofType(LevelsStreamerPointsChangedMessage::class.java)
        .share()

    // A "running" UserLevel built from the streamer points changes while broadcasting live
    private val streamerLevelChanges = Observable.combineLatest(
        streamerPointsChanged,
        catalog.subscribeOn(Schedulers.io()),
        BiFunction<LevelsStreamerPointsChangedMessage, LevelCatalog, UserLevel> { message, catalog ->
            catalog.toStreamerUserLevel(message.newPoints)
        }
    ).share()

    // This is the fallback source: the user's own level, with any result that lacks a streamer
    // level dropped.
    private val endStreamUserLevelFetchFromClient = levelsRepo.getUserLevel("me")
        .filter { it.streamer != null }
        .map { it.streamer!! }

    // Waits for the first level change, falling back to the fetched user level when none arrives in time
    private val endStreamUserLevelFetchFromClientWithTimeout = streamerLevelChanges
        .take(1)
        .timeout(END_STREAM_USER_LEVEL_TIMEOUT_SECS, TimeUnit.SECONDS, endStreamUserLevelFetchFromClient)
        .mergeWith(streamerLevelChanges.skip(1))

    // The final streamer UserLevel; errors end the stream without a value
    private val streamEndUserLevelObservable =
        endStreamUserLevelFetchFromClientWithTimeout
            .onErrorResumeNext(Observable.empty())
            .replay(1)
            .refCount()

    private val latestUserLevelHolder: LiveData<UserLevel> =
        // When the feature is enabled, combine the catalog with the latest known streamer points
        // and merge in the final user level determined at stream end
        whenPlacementEnabled.switchMap {
            // Emits again whenever either the catalog or the last known points change. Levels
            // whose current level is hidden are filtered out before they reach the LiveData.
            Observable.combineLatest(
                catalog,
                lastKnownStreamerPoints.subscribeOn(Schedulers.io()),
                BiFunction<LevelCatalog, Long, UserLevel> { catalog, streamerPoints ->
                    catalog.toStreamerUserLevel(streamerPoints)
                }
            ).mergeWith(streamEndUserLevelObservable)
        }
            .filter { !it.currentLevel.isHidden }
            .subscribeOn(Schedulers.io())
            .toLiveData()

    // The streamer's total points once the final user level has been determined.
    @VisibleForTesting
    val streamEndStreamerPoints: Observable<Long> = whenPlacementEnabled.switchMap {
        streamEndUserLevelObservable
            .map { it.totalPoints }
            .subscribeOn(Schedulers.io())
    }

    // The broadcast's user details are fetched before the broadcast is emitted. A null userDetails
    // or any failure becomes one failed Result, after which this stream completes and later ids
    // are not looked up.
    private val broadcastResult = broadcastId
        .flatMapSingle(videoRepo::getBroadcast)
        .flatMapSingle { broadcast -> broadcast.userDetails!!.fetchIfNeeded().map { broadcast } }
        .map { Result.success(it) }
        .onErrorReturn { Result.fail(it) }
        .replay(1)
        .refCount()
        .subscribeOn(Schedulers.io())

    // Only failed results pass, and each one is logged before it reaches the LiveData.
    private val onErrorHolder: LiveData<Throwable> = broadcastResult
            .filter { !it.isSuccess }
            .map { it.error!! }
            .doOnNext { logger.trackException(it) }
            .toLiveData()

    private val broadcastHolder: LiveData<SnsVideo> = broadcastResult
            .filter { it.isSuccess }
            .map { it.data }
            .toLiveData()

    // This is not converted to LiveData, so callers subscribe to the gift flag directly.
    private val isGiftsEnabledHolder = configRepo.economyConfig
        .subscribeOn(Schedulers.io())
        .map { it.isGiftsEnabled }

    private val broadcastMetricsHolder: LiveData<BroadcastMetrics> = broadcastMetricsObservable.toLiveData()

    private val showHostAppProfileHolder = MutableLiveData<LiveDataEvent<SnsUserDetails>>()
    private val showMiniProfileHolder = MutableLiveData<LiveDataEvent<SnsUserDetails>>()

    // Emits only once both sides have a value, then again on each new end total; for example,
    // starting points of 1200 and an end total of 1500 give 300.
    private val pointsGainedHolder: Observable<Long> = Observable.combineLatest(
        startingStreamerPoints,
        streamEndStreamerPoints,
        BiFunction<Long, Long, Long> { start,
                                       end ->
            (end - start)
        })

    val broadcast: LiveData<SnsVideo>
        get() = broadcastHolder
    val broadcastMetrics: LiveData<BroadcastMetrics>
        get() = broadcastMetricsHolder
    val latestUserLevel: LiveData<UserLevel>
        get() = latestUserLevelHolder
    val onError: LiveData<Throwable>
        get() = onErrorHolder
    val pointsGainedDuringBroadcast: Observable<Long>
        get() = pointsGainedHolder
    val showHostAppProfile: MutableLiveData<LiveDataEvent<SnsUserDetails>>
        get() = showHostAppProfileHolder
    val showMiniProfile: MutableLiveData<LiveDataEvent<SnsUserDetails>>
        get() = showMiniProfileHolder
    val isGiftsEnabled: Observable<Boolean>
        get() = isGiftsEnabledHolder

    /**
     * The streamer's points when the broadcast started, from the first metrics; 0 if they have
     * none. Blocks until the first metrics arrive.
     */
    fun getStartingStreamerPoints(): Long =
        broadcastMetricsObservable.firstElement().map { it.levelPointsAtStart ?: 0L }.blockingGet(0L)

    // Must be called before the broadcast, metrics and points streams can produce anything, since
    // they all start from this id.
    fun setArguments(broadcastId: String) {
        broadcastIdSubject.onNext(broadcastId)
    }

    // A config error falls back to the host app profile. The result is delivered on the main
    // thread because LiveData.value may only be set there, and each config emission posts a new
    // one-shot event.
    fun showProfile(details: SnsUserDetails) {
        val socialNetwork = details.socialNetwork.name
        disposables += configRepo.crossNetworkCompatibilityConfig
            .map { it.shouldHostAppDisplayProfile(socialNetwork) }
            .onErrorReturnItem(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { useHostAppProfile ->
                if (useHostAppProfile) {
                    showHostAppProfile.value = LiveDataEvent(details)
                } else {
                    showMiniProfile.value = LiveDataEvent(details)
                }
            }
    }

    companion object {
        /**
         * How long the final level waits for the first realtime points change before it uses the
         * fetched user level instead.
         */
        private const val END_STREAM_USER_LEVEL_TIMEOUT_SECS: Long = 3
    }
}
