/*
 * Supplies the fans tabs with config flags and diamond counts as LiveData, plus two event streams.
 * setModel feeds a subject that, combined with the refresh trigger, decides for each emission
 * whether to fetch the broadcast's diamond total or use the given records alone. refresh repeats
 * that decision for the last model. contentStateSubject starts at LOADING and moves to CONTENT on
 * each delivered value, or to an error state when the broadcast load fails. Diamonds emit nothing
 * until setModel has been called once.
 */
package io.wondrous.sns.fans

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.exception.ConnectionFailedException
import javax.inject.Inject

/**
 * The fans tabs of a user: whether the in-stream leaderboard and gifts are on, and the diamonds
 * of the week, of all time and of the broadcast the tabs are opened for.
 */
class FansTabViewModel @Inject constructor(
    private val leaderboardsRepository: SnsLeaderboardsRepository,
    private val broadcastRepository: BroadcastRepository,
    private val videoRepository: VideoRepository,
    private val configRepository: ConfigRepository
) : RxViewModel() {

    data class InStreamLeaderboardInfo(val isLeaderboardEnabled: Boolean, val isGiftsEnabled: Boolean)

    /** A tap on the diamonds info. */
    object ShowDiamondsInfo

    private data class Model(val tmgUserId: String?, val weekRecord: Long, val allRecord: Long, val broadcastId: String?)

    private val modelSubject = BehaviorSubject.create<Model>()
    /**
     * Starts with a value so combineLatest fires as soon as the first model arrives; without the
     * default, diamonds would wait for a refresh call.
     */
    private val refreshSubject = BehaviorSubject.createDefault(Unit)
    /**
     * A PublishSubject, so taps made while nothing is subscribed are lost.
     */
    private val showDiamondsInfoSubject = PublishSubject.create<ShowDiamondsInfo>()
    /**
     * Starts at LOADING, so a late subscriber sees the current state at once.
     */
    private val contentStateSubject = BehaviorSubject.createDefault(ContentState.LOADING)

    /**
     * Emits a new pair whenever either config changes, once both have emitted.
     */
    private val inStreamLeaderboardInfo: LiveData<InStreamLeaderboardInfo> = Observable.combineLatest(
        configRepository.leaderboardConfig.map { it.isEnabledInStream() },
        configRepository.economyConfig.map { it.isGiftsEnabled },
        BiFunction { leaderboardEnabled: Boolean, giftsEnabled: Boolean -> InStreamLeaderboardInfo(leaderboardEnabled, giftsEnabled) }
    ).subscribeOn(Schedulers.io()).toLiveData()

    /**
     * The week and all time records come with the model; the broadcast's diamonds are loaded on
     * each refresh. A failed load keeps the last value and reports the error state.
     */
    private val diamonds: LiveData<FansTabOptionalBroadcastModel> = Observable.combineLatest(
        modelSubject, refreshSubject,
        BiFunction { model: Model, _: Unit -> model }
    ).switchMap { model ->
        val broadcastId = model.broadcastId
        // A null or empty id skips the network, and broadcastDiamonds is null. For example, week
        // 120 and all time 900 with no broadcast give (120, null, 900).
        if (broadcastId.isNullOrEmpty()) {
            Observable.just(FansTabOptionalBroadcastModel(model.weekRecord, null, model.allRecord))
        } else {
            // switchMap drops a broadcast fetch still running when a newer model or refresh
            // arrives.
            videoRepository.getBroadcast(broadcastId)
                .map { FansTabOptionalBroadcastModel(model.weekRecord, it.totalDiamonds, model.allRecord) }
                .toObservable()
                .doOnSubscribe { contentStateSubject.onNext(ContentState.LOADING) }
                .doOnError {
                    // ConnectionFailedException maps to the no-connection state and any other
                    // failure to the generic error. onErrorResumeNext then ends only this fetch,
                    // so a later refresh can try again.
                    contentStateSubject.onNext(
                        if (it is ConnectionFailedException) ContentState.ERROR_NO_CONNECTION else ContentState.ERROR
                    )
                }
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
        }
    }.doOnNext { contentStateSubject.onNext(ContentState.CONTENT) }.toLiveData()

    fun setModel(tmgUserId: String?, weekRecord: Long, allRecord: Long, broadcastId: String?) {
        // Every call triggers a new load, even with equal values, because BehaviorSubject doesn't
        // skip duplicates.
        modelSubject.onNext(Model(tmgUserId, weekRecord, allRecord, broadcastId))
    }

    fun refresh() {
        // Re-runs the load for the latest model; before any setModel call it has no effect on
        // diamonds.
        refreshSubject.onNext(Unit)
    }

    fun showDiamondsInfoSelected() {
        showDiamondsInfoSubject.onNext(ShowDiamondsInfo)
    }

    fun getInStreamLeaderboardInfo(): LiveData<InStreamLeaderboardInfo> = inStreamLeaderboardInfo

    fun getDiamonds(): LiveData<FansTabOptionalBroadcastModel> = diamonds

    fun getShowDiamondsInfo(): Observable<ShowDiamondsInfo> = showDiamondsInfoSubject

    /**
     * distinctUntilChanged drops repeats, such as CONTENT after CONTENT when there is no broadcast
     * to load.
     */
    fun getContentState(): Observable<ContentState> = contentStateSubject.distinctUntilChanged()
}
