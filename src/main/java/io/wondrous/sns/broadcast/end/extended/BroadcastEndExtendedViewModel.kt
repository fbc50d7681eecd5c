/*
 * Loads a streamer's profile for the end-of-broadcast viewer screen, adds like and viewer totals
 * from their most recent broadcast when there is one, and exposes success and failure as separate
 * streams. A favorite click triggers a follow request, and each successful follow re-runs the
 * profile load. Cached live configuration feeds the display settings.
 */
package io.wondrous.sns.broadcast.end.extended

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.model.UserRenderConfig
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

internal class BroadcastEndExtendedViewModel @Inject constructor(
    @Named("broadcast-end-user-id") tmgUserId: String,
    metadataRepository: MetadataRepository,
    videoRepository: VideoRepository,
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) : ViewModel() {

    /**
     * Only the profile stream's repeat logic subscribes to this subject, so clicks made before
     * that stream is observed are dropped.
     */
    private val onFavorite = PublishSubject.create<StreamerProfile>()

    val streamerProfileResponse: Observable<StreamerProfileWithLikesAndViews>
    val streamerProfileFail: Observable<Throwable>

    /**
     * switchMap abandons a follow still in flight when a newer click arrives. A successful follow
     * emits one Unit that triggers the reload; a failed follow completes empty, so nothing reloads
     * and the profile stream never sees the error.
     */
    private val followStreamer: Observable<Unit> = onFavorite.switchMap {
        profileRepository.follow(it.user.objectId, true, "stream_share_end_stream_viewer", null)
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(Unit))
                .onErrorResumeNext(Observable.empty<Unit>())
    }

    /**
     * replay(1) with autoConnect shares one load among all observers, gives late subscribers the
     * latest Result, and stays connected after they leave.
     */
    private val streamerProfile: Observable<Result<StreamerProfileWithLikesAndViews>> = metadataRepository.getStreamerProfile(tmgUserId)
            .flatMap { streamerProfile ->
                val id = streamerProfile.userBroadcastDetails?.mostRecentBroadcast?.broadcastId
                if (id == null) {
                    // No recent broadcast id, so likes and views keep their zero defaults.
                    Single.just(StreamerProfileWithLikesAndViews(streamerProfile))
                } else {
                    videoRepository.getBroadcast(id)
                            .map { StreamerProfileWithLikesAndViews(streamerProfile, it.totalLikes, it.totalViewers) }
                }
            }
            .subscribeOn(Schedulers.io())
            .toObservable()
            // Reload the profile each time a follow completes
            .repeatWhen { followStreamer }
            .toResult()
            .replay(1)
            .autoConnect()

    /**
     * Cached so the three mapped streams below share one fetch.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .autoConnect()

    val renderConfig: Observable<UserRenderConfig>
    val aboutMeMaxLines: Observable<Int>
    val isFollowButtonEnabled: Observable<Boolean>

    init {
        streamerProfileResponse = streamerProfile.success()
        streamerProfileFail = streamerProfile.error()

        renderConfig = liveConfig.map { UserRenderConfig(it.isGenderDisplayEnabled,
                it.isLocationDisplayEnabled, it.isAgeDisplayEnabled, it.isHideIfNotEnoughDataEnabled) }

        aboutMeMaxLines = liveConfig.map { it.broadcastEndConfig.viewerExtendedEndScreen.aboutMaxLines }

        // A config error leaves the follow button enabled instead of failing the stream.
        isFollowButtonEnabled = liveConfig.map { it.broadcastEndConfig.showFavoriteButtonInSuggestions }
                .onErrorReturnItem(true)
    }

    fun onFavoriteClicked(streamerProfile: StreamerProfile) {
        onFavorite.onNext(streamerProfile)
    }
}
