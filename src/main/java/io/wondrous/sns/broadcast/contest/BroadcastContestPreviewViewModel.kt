package io.wondrous.sns.broadcast.contest

import androidx.lifecycle.ViewModel
import com.meetme.util.time.SnsClock
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.contests.SnsContestPlacementInMode
import io.wondrous.sns.data.contests.SnsContestUserType
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.SnsTimedIconPlacement
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject
import javax.inject.Named

/**
 * The contests of [userId] shown on a broadcast: which contests, how long each shows and where a
 * tap on one leads. [isBannerClickedByViewer] is true when a viewer, not the streamer, looks at
 * them.
 */
class BroadcastContestPreviewViewModel @Inject constructor(
    @Named("userId") private val userId: String,
    @Named("isBannerClickedByViewer") private val isBannerClickedByViewer: Boolean,
    private val userType: SnsContestUserType,
    private val contestsRepository: ContestsRepository,
    configRepository: ConfigRepository,
    private val clock: SnsClock
) : ViewModel() {

    private val broadcastModeSubject = BehaviorSubject.createDefault<BroadcastMode>(BroadcastMode.Default)
    private val contestSelectedSubject = PublishSubject.create<String>()

    private val contestsConfig = configRepository.contestsConfig
        .replay(1)
        .refCount()

    private val broadcastMode = broadcastModeSubject.distinctUntilChanged()

    /**
     * The contests to show in the current broadcast mode; none while the config or the mode does
     * not show them. Ended contests and those placed in another mode are left out.
     */
    val contests: Observable<Result<List<SnsUserContest>>> =
        Observable.combineLatest(contestsConfig, broadcastMode) { config, mode -> Pair(config, mode) }
            .switchMap { (config, mode) ->
                if (isShown(config, mode)) {
                    contestsRepository.getUserContests(userId, iconPlacement())
                        .map { contests -> contests.filter { isShownIn(it, mode) } }
                        .toResult()
                } else {
                    Observable.just(Result.success(emptyList()))
                }
            }
            .replay(1)
            .refCount()

    val showNextDelayMs: Observable<Long> = contestsConfig.map { it.streamShowNextTimeMs }

    val showDiamondsProgress: Observable<Boolean> = contestsConfig.map { it.diamondsToNextPlaceEnabled }

    val diamondsToNextPlaceTimeMs: Observable<Long> = contestsConfig.map { it.diamondsToNextPlaceTimeMs }

    /**
     * The contest whose leaderboard opens, and whether the streamer (who may set contests up)
     * opened it.
     */
    val navigateToLeaderboard: Observable<Pair<String, Boolean>> =
        contestSelectedSubject.map { Pair(it, !isBannerClickedByViewer) }

    fun contestSelected(contestId: String) {
        contestSelectedSubject.onNext(contestId)
    }

    fun onBroadcastModeChanged(mode: BroadcastMode) {
        broadcastModeSubject.onNext(mode)
    }

    // Contests among viewers show at the bottom, contests among streamers at the top.
    private fun iconPlacement(): SnsTimedIconPlacement =
        if (userType == SnsContestUserType.VIEWER) SnsTimedIconPlacement.BOTTOM else SnsTimedIconPlacement.TOP

    private fun isShown(config: ContestsConfig, mode: BroadcastMode): Boolean {
        if (!config.isEnabled) return false
        val inBattle = mode == BroadcastMode.Battle
        return when (userType) {
            SnsContestUserType.VIEWER ->
                if (inBattle) config.viewerContestsBattlesPlacementEnabled else config.viewerContestsPlacementEnabled
            SnsContestUserType.STREAMER ->
                (if (isBannerClickedByViewer) config.viewerPlacementEnabled else config.isForBroadcaster) &&
                    (!inBattle || config.isEnabledInBattles)
        }
    }

    private fun isShownIn(userContest: SnsUserContest, mode: BroadcastMode): Boolean {
        val contest = userContest.contest
        val placedInMode = when (contest.placementInMode) {
            SnsContestPlacementInMode.ALL -> true
            SnsContestPlacementInMode.BATTLES -> mode == BroadcastMode.Battle
            SnsContestPlacementInMode.LIVE -> mode != BroadcastMode.Battle
        }
        return placedInMode && contest.endTimeMs > clock.currentTime()
    }
}
