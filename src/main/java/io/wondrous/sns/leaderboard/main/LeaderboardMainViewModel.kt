package io.wondrous.sns.leaderboard.main

import androidx.lifecycle.ViewModel
import com.meetme.util.time.SnsClock
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SnsLeaderboardPeriod
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

/**
 * The state the leaderboard screen shares with its list fragments: the selected time slice, whether
 * rows show the location label, and the current user's own row of each board.
 */
class LeaderboardMainViewModel(
    private val args: LeaderboardMainFragmentArgs,
    private val configRepository: ConfigRepository,
    private val contestsRepository: ContestsRepository,
    private val profileRepository: SnsProfileRepository,
    private val features: SnsFeatures,
    private val clock: SnsClock
) : ViewModel() {

    private val leaderboardConfig = configRepository.leaderboardConfig
        .subscribeOn(Schedulers.io())

    /** The config's default slice; a config without one selects none. */
    val selectedSlice: Observable<LeaderboardSlice> = leaderboardConfig
        .flatMapMaybe { config ->
            Maybe.fromCallable<LeaderboardSlice> {
                config.getDefaultTimeSlice()?.let { LeaderboardSlice.findByPeriod(SnsLeaderboardPeriod.valueOf(it.name)) }
            }
        }

    val locationLabelEnabled: Observable<Boolean> = leaderboardConfig
        .map { it.isLocationDisplayEnabled() }

    /** Whether the screen offers the most popular board beside the top diamonds. */
    val mostPopularEnabled: Observable<Boolean> = leaderboardConfig
        .map { it.getMostPopularEnabled() }

    private val selfUserPositionSubject = BehaviorSubject.create<Pair<LeaderboardType, LeaderboardItem.Item?>>()

    /** The current user's own row and the board it belongs to; the row is null when the user is not on it. */
    val selfUserPosition: Observable<Pair<LeaderboardType, LeaderboardItem.Item?>> = selfUserPositionSubject

    fun selfUser(item: LeaderboardItem.Item?, type: LeaderboardType) {
        selfUserPositionSubject.onNext(type to item)
    }
}
