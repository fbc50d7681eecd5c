package io.wondrous.sns.fans

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.PaginationViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject

/**
 * The fans of one user for a period, page by page, with last week's top three on the previous
 * week's page, and the profile a tapped fan opens.
 */
class FansViewModel @Inject constructor(
    private val leaderboardsRepository: SnsLeaderboardsRepository,
    private val profileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository,
    private val features: SnsFeatures,
    private val videoRepository: VideoRepository,
    private val logger: SnsLogger
) : PaginationViewModel<SnsTopFansLeaderboardViewer, FansDataSource.Factory>(FansDataSource.Factory(leaderboardsRepository)) {

    private var broadcastId: String? = null

    val openProfile = MutableLiveData<LiveDataEvent<Pair<String, SnsVideo?>>>()

    val openHostAppProfile = MutableLiveData<LiveDataEvent<Pair<SnsUserDetails, SnsVideo?>>>()

    val lastWeeksTopFans = MutableLiveData<List<SnsTopFansLeaderboardViewer>>()

    /** One value from the leaderboard config; a config error counts as disabled. */
    val locationDisplayEnabled: Observable<Boolean>
        get() = configRepository.leaderboardConfig.map { it.isLocationDisplayEnabled() }
            .onErrorReturn { false }
            .take(1)
            .subscribeOn(Schedulers.io())

    /**
     * Points the pages at [tmgUserId]'s fans of [period] and reloads them; the previous week's
     * page also loads its top three when the host has that feature on.
     */
    fun setModel(tmgUserId: String, broadcastId: String?, period: String) {
        this.broadcastId = broadcastId
        sourceFactory.userId = tmgUserId
        sourceFactory.period = period
        refresh()
        if (period == PERIOD_PREVIOUS_WEEK && features.isActive(SnsFeature.LAST_WEEKS_TOP_FANS)) {
            addDisposable(
                leaderboardsRepository.getAllTimeLeaderboard(tmgUserId, CURRENCY, period, null, TOP_FANS_COUNT, null)
                    .map { it.items }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ lastWeeksTopFans.postValue(it) }, { logger.trackException(it) })
            )
        }
    }

    /**
     * Opens the tapped fan's profile with the broadcast the fans were opened for: the mini profile
     * inside a broadcast, the host app's profile outside one.
     */
    fun onOpenProfileClick(userDetails: SnsUserDetails) {
        val id = broadcastId
        val broadcast: Single<List<SnsVideo>> = if (id.isNullOrEmpty()) {
            Single.just(emptyList())
        } else {
            videoRepository.getBroadcast(id).map { listOf(it) }.onErrorReturnItem(emptyList())
        }
        addDisposable(
            broadcast.subscribeOn(Schedulers.io())
                .subscribe({ found ->
                    val video = found.firstOrNull()
                    if (id.isNullOrEmpty()) {
                        openHostAppProfile.postValue(LiveDataEvent(Pair(userDetails, video)))
                    } else {
                        openProfile.postValue(LiveDataEvent(Pair(userDetails.tmgUserId, video)))
                    }
                }, { logger.trackException(it) })
        )
    }

    fun updateFollow(userId: String, follow: Boolean, followSource: String?): Completable =
        profileRepository.follow(userId, follow, followSource, broadcastId)
            .subscribeOn(Schedulers.io())

    private companion object {
        const val PERIOD_PREVIOUS_WEEK = "PREVIOUS_WEEK"
        const val CURRENCY = "DMD"
        const val TOP_FANS_COUNT = 3
    }
}
