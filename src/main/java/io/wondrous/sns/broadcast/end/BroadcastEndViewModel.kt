/*
 * Backs the broadcast end screen. It takes a broadcast id and uses it to load the video and the
 * broadcast metrics, and it tracks the streamer's level and points. setBroadcastId feeds a subject
 * that the metrics and video lookups derive from. Level data joins the level catalog with
 * last-known points from the metrics, with realtime point messages, or with a fallback fetch of
 * the user's own level. Level outputs start only once placement is enabled. Everything is exposed
 * as LiveData, and failed video lookups are logged and sent to onError.
 */
package io.wondrous.sns.broadcast.end

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.utils.rxjava.toObservable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.logger.SnsLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * With levels in ascending minPoints order, this pairs the points with the highest level reached
 * and the lowest level not yet reached. For example, levels at 0, 100 and 250 with 180 points give
 * current 100 and next 250.
 */
internal fun buildUserLevel(catalog: LevelCatalog, points: Long): UserLevel {
    return UserLevel(
        points,
        findCurrentLevel(points, catalog.levels),
        findNextLevel(points, catalog.levels)
    )
}

/**
 * Needs at least one level with minPoints at or below points; otherwise last throws
 * NoSuchElementException.
 */
private fun findCurrentLevel(points: Long, levels: List<Level>): Level {
    return levels.last { points >= it.minPoints }
}

/**
 * Needs some level above points; otherwise first throws NoSuchElementException.
 */
private fun findNextLevel(points: Long, levels: List<Level>): Level {
    return levels.first { points < it.minPoints }
}

class BroadcastEndViewModel @Inject constructor(
    configRepo: ConfigRepository,
    levelsRepo: LevelRepository,
    metaRepo: MetadataRepository,
    videoRepo: VideoRepository,
    logger: SnsLogger

) : RxViewModel() {

    /**
     * The level streams share one config subscription, and late subscribers get the last flag.
     * distinctUntilChanged keeps the switchMaps below from restarting on repeated equal values.
     */
    private val isPlacementEnabled = configRepo.levelsConfig
        .map { it.isPlacementEnabled }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val whenPlacementEnabled = isPlacementEnabled.filter { enabled -> enabled }

    /**
     * Holds the id from setBroadcastId. hasValue tells getStartingStreamerPoints whether an id was
     * ever set.
     */
    private val broadcastIdSubject = BehaviorSubject.create<String>()

    /**
     * Setting the same id again does not reload the metrics or the video.
     */
    private val broadcastId = broadcastIdSubject
        .distinctUntilChanged()
        .replay(1)
        .refCount()
        .subscribeOn(Schedulers.io())

    /**
     * Metrics are fetched once per distinct id and shared by both points streams and
     * broadcastMetricsLiveData.
     */
    private val broadcastMetricsObservable = broadcastId
        .map { broadcastId -> metaRepo.getBroadcastMetrics(broadcastId) }
        .replay(1)
        .refCount()

    private val startingStreamerPoints: Observable<Long> = broadcastMetricsObservable
            .flatMap { it.startingStreamerPoints.toObservable() }

    private val lastKnownStreamerPoints: Observable<Long> = broadcastMetricsObservable
        .flatMap { it.lastKnownStreamerPoints.toObservable() }

    /**
     * A failed catalog load is logged and then completes with no items, so streams combined with
     * it emit nothing instead of failing.
     */
    private val catalog: Observable<LevelCatalog> = levelsRepo
        .getCatalog()
        .onErrorResumeNext { error: Throwable ->
            logger.trackException(error)
            Observable.empty<LevelCatalog>()
        }
        .replay(1)
        .refCount()

    // The first streamer level comes from the levels socket. If it doesn't arrive within 3 seconds,
    // the current user's level is fetched instead; later socket updates pass through without a timeout.

    private val streamEndUserLevelObservable: Observable<UserLevel>
    /**
     * Each realtime streamer-points message is mapped to a UserLevel, but only after the catalog
     * has emitted.
     */
    private val levelsStreamerPoints: Observable<UserLevel> = Observable.combineLatest(
        levelsRepo
            .observeRealtimeUpdates()
            .ofType(LevelsStreamerPointsChangedMessage::class.java)
            .toObservable(),
        catalog,
        BiFunction { message: LevelsStreamerPointsChangedMessage, cat: LevelCatalog ->
            cat.userLevel(message.points)
        })

    /**
     * share() lets take(1) and skip(1) use one socket subscription. The first message goes to the
     * timed branch and every later one is merged in. For example, a message at 2s is emitted
     * directly, while silence for 3s switches to the own-level fetch. Any error just completes the
     * stream.
     */
    init {
        val sharedStreamerPoints = levelsStreamerPoints.share()
        streamEndUserLevelObservable = sharedStreamerPoints
            .take(1)
            .timeout(3, TimeUnit.SECONDS, levelsRepo
                .getUserLevel("me")
                .filter { it.streamer != null }
                .map { it.streamer!! }
            )
            .mergeWith(sharedStreamerPoints.skip(1))
            .onErrorResumeNext { _: Throwable -> Observable.empty<UserLevel>() }
            .replay(1).refCount()

    }

    /**
     * The inner stream starts when placement becomes enabled; a later false is filtered out and
     * does not stop it. Max-level values are dropped, so the LiveData keeps the last non-max
     * level.
     */
    val latestUserLevel: LiveData<UserLevel> = whenPlacementEnabled.switchMap { _ ->
        Observable
            .combineLatest(catalog, lastKnownStreamerPoints, BiFunction { cat: LevelCatalog, points: Long ->
                cat.userLevel(points)
            })

            // On the broadcast end screen, once the first event is fired by the above the levels socket
            // takes over and fires streamer levels with point updates whenever they occur
            .mergeWith(streamEndUserLevelObservable)
            .filter { !it.level.isMaxLevel }

    }
        .subscribeOn(Schedulers.io())
        .toLiveData()

    /**
     * Reads the same replayed stream as latestUserLevel, so these points match its socket or
     * fallback values.
     */
    val streamEndStreamerPoints: LiveData<Long>  = whenPlacementEnabled.switchMap {  _ ->
        streamEndUserLevelObservable
            .map { it.points }
            .subscribeOn(Schedulers.io())
    }.toLiveData()

    /**
     * A failed lookup becomes a single Result.fail item, after which the stream completes.
     */
    private val broadcastResult = broadcastId
        .flatMapSingle { videoId ->
            videoRepo.getVideo(videoId)
        }
        .map { Result.success(it) }
        .onErrorReturn { Result.fail<SnsVideo>(it) }
        .replay(1)
        .refCount()
        .subscribeOn(Schedulers.io())

    val onError: LiveData<Throwable> = broadcastResult
        .filter { !it.isSuccess }
        .map { it.error }
        .doOnNext { logger.trackException(it) }
        .toLiveData()

    val broadcast: LiveData<SnsVideo> = broadcastResult
        .filter { it.isSuccess }
        .map { it.data }
        .toLiveData()

    val broadcastMetricsLiveData: LiveData<BroadcastMetrics> = broadcastMetricsObservable.toLiveData()

    fun getStartingStreamerPoints(): Long {
        // Gives 0 if no broadcast id is set yet or the first metrics carry no starting points.
        if (!broadcastIdSubject.hasValue()) return 0
        // Blocks the caller until the shared metrics stream yields its first item.
        return broadcastMetricsObservable.firstElement()
            .flatMap { it.startingStreamerPoints.toObservable().firstElement() }
            .blockingGet(0);
    }


    /**
     * Starts metrics, video and level loads for this id.
     */
    fun setBroadcastId(broadcastId: String) {
        broadcastIdSubject.onNext(broadcastId)
    }

    companion object
}
