/*
 * Builds the state for a diamond milestone overlay from the screen arguments, the live config,
 * feature flags, the gifter's mini profile and the gifter's subscriber record. These sources are
 * combined into one screen-data result, which is split into a success stream and an error stream.
 * Three public triggers push events into subjects. Those subjects drive a screenshot list and
 * restartable timers for auto-dismiss and the screenshot delay, so the timers start only after the
 * view signals it is ready.
 */
package io.wondrous.sns.broadcast.diamond.milestone

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.switchIfTrue
import com.meetme.utils.rxjava.toResult
import com.meetme.utils.rxjava.toUnit
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Every stream here is cold or ref-counted, so no work runs until the view subscribes.
 */
class DiamondMilestoneViewModel @Inject constructor(
    args: DiamondMilestoneArgs,
    profileRepository: ProfileRepository,
    snsNewFeatures: SnsFeatures,
    config: ConfigRepository,
    subscriptionsRepository: SubscriptionsRepository
) : ViewModel() {

    /**
     * The feature flag is read once, when the view model is constructed, so a later change to the
     * flag is not seen.
     */
    private val isSubscriptionsActive = Observable.just(
        snsNewFeatures.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS)
    )

    internal val streamerSubscriptionConfig =
        config.liveConfig
            .map { it.streamerSubscriptionConfig }
            .replay(1).refCount()

    /**
     * The subscription config is consulted only when the feature flag is true; replay keeps the
     * last value for late subscribers.
     */
    private val isSubscriptionsEnabled =
        isSubscriptionsActive.switchIfTrue { streamerSubscriptionConfig.map { it.enabled } }
            .replay(1).refCount()

    /**
     * With no streamer id, the lookup is skipped and an empty Option is emitted, so combineLatest
     * below can still produce data.
     */
    private val subscribedUser: Observable<Option<SubscriberPrivateUser>> =
        (args.streamerId?.let {
            subscriptionsRepository
                .getSubscriber(it, args.gifterUserId)
        } ?: Observable.just(Option.empty()))
            .replay(1).refCount()

    /**
     * combineLatest emits only after all three sources have emitted, and again whenever any of
     * them emits. A missing streamer object id is sent as an empty string. toResult turns a
     * failure into a value, so it does not end the stream.
     */
    private val diamondMilestoneDataResult = Observable.combineLatest(
        profileRepository.getMiniProfileFromNetworkUserId(args.gifterUserId, args.streamerObjectId.orEmpty()).toObservable(),
        isSubscriptionsEnabled,
        subscribedUser,
        { miniProfile, isSubsEnabled, subscribedUser ->
            DiamondMilestoneScreenData(
                recipientId = args.streamerId,
                recipientObjectId = args.streamerObjectId,
                gifterUserId = args.gifterUserId,
                gifterObjectId = miniProfile.userDetails?.objectId,
                gifterName = miniProfile.userDetails?.firstName,
                profilePhotoUrl = miniProfile.userDetails?.profilePicture,
                gifterTier = miniProfile.userDetails?.getBadgeTier(),
                milestone = args.milestone,
                battlerType = args.battlerType,
                areRecipientSubsEnabled = isSubsEnabled,
                isGifterSubscriber = subscribedUser
                    .getOrNull()
                    ?.isActive
            )
        })
        .toResult()
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()

    private val overlayReadyToBeShownSubject = PublishSubject.create<Unit>()
    private val battlesToastReadyToBeShownSubject = PublishSubject.create<Unit>()

    /**
     * Both streams are derived from the replayed result, so the profile fetch runs only once for
     * both.
     */
    internal val diamondMilestoneData = diamondMilestoneDataResult.success()
    val diamondMilestoneDataError = diamondMilestoneDataResult.error().toUnit()

    private val additionalVideoScreenshotAddedSubject = PublishSubject.create<VideoLocationOnScreen>()
    /**
     * Each new item is prepended, so the newest comes first: adding A and then B yields [A] and
     * then [B, A]. skip(1) drops the empty seed list that scan emits first.
     */
    val additionalVideosScreenshots =
        additionalVideoScreenshotAddedSubject
            .scan(emptyList<VideoLocationOnScreen>()) { additionalVideosScreenshots, newScreenshot ->
                additionalVideosScreenshots.toMutableList()
                    .apply { add(0, newScreenshot) }
                    .toList()
            }
            .skip(1)
            .distinctUntilChanged()

    /**
     * Each overlay-ready signal cancels any running timer and starts a new one. The length comes
     * from the battles viewer toast auto-dismiss seconds.
     */
    val dismissByTimer: Observable<Long> = overlayReadyToBeShownSubject
        .switchMap {
            config.liveConfig
                .subscribeOn(Schedulers.io())
                .switchMap { config ->
                    Observable.timer(
                        config.diamondMilestonesConfig.battles.viewerToastAutoDismissInSeconds,
                        TimeUnit.SECONDS
                    )
                }
        }

    /**
     * This shares the overlay trigger with dismissByTimer, but waits for the configured screenshot
     * delay and emits Unit.
     */
    val screenshotDelay = overlayReadyToBeShownSubject
        .switchMap {
            config.liveConfig
                .subscribeOn(Schedulers.io())
                .switchMap { config ->
                    Observable.timer(config.diamondMilestonesConfig.screenshotDelayInSeconds, TimeUnit.SECONDS).map { Unit }
                }
        }

    /**
     * This uses its own subject, so the battles toast timer runs independently of the overlay
     * timers.
     */
    val dismissBattlesToastByTimer: Observable<Long> = battlesToastReadyToBeShownSubject
        .switchMap {
            config.liveConfig
                .subscribeOn(Schedulers.io())
                .switchMap { config ->
                    Observable.timer(
                        config.diamondMilestonesConfig.battles.viewerToastAutoDismissInSeconds,
                        TimeUnit.SECONDS
                    )
                }
        }

    fun addAdditionalVideoScreenshot(item: VideoLocationOnScreen) {
        additionalVideoScreenshotAddedSubject.onNext(item)
    }

    /**
     * This must be called for dismissByTimer and screenshotDelay to emit. Calling it again
     * restarts both timers.
     */
    fun onOverlayReadyToBeShown() {
        overlayReadyToBeShownSubject.onNext(Unit)
    }

    fun onBattlesToastReadyToBeShown() {
        battlesToastReadyToBeShownSubject.onNext(Unit)
    }

    enum class BattlerType {
        LEFT, RIGHT, NONE
    }
}
