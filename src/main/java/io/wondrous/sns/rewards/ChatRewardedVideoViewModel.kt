/*
 * Decides whether chat may offer a free gift unlocked by a rewarded video, and whether to show a
 * tooltip for it. A random chance from the chat placement config picks a free gift. That gift is
 * zipped with the video provider and a time-since-purchase check, so any failing part fails the
 * whole chain. The tooltip reads the config plus two preferences written by tooltipShown and
 * videoShown.
 */
package io.wondrous.sns.rewards

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meetme.util.android.PreferenceHelper
import com.meetme.util.androidx.lifecycle.toLiveData

import io.reactivex.Single
import com.meetme.utils.rxjava.plusAssign
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.PurchaseInfoRepository
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.model.VideoGiftProduct

import javax.inject.Inject

import sns.rewards.RewardProvider
import com.meetme.util.time.SnsClock

class ChatRewardedVideoViewModel @Inject constructor(
        private val application: Application,
        rewardRepository: RewardRepository,
        giftRepository: GiftsRepository,
        purchaseInfoRepository: PurchaseInfoRepository,
        appSpecifics: SnsAppSpecifics,
        val clock: SnsClock
) : RewardsViewModel(rewardRepository, appSpecifics) {

    private val chatPlacementConfig = config.map { it.getPlacementConfig("chat") }

    /**
     * Cached so that provider and freeGiftProvider, which both subscribe, share one random draw
     * and one chosen gift instead of rolling again.
     */
    private val freeGiftOffer = Single.zip(
            giftRepository.chatGiftOffers(),
            chatPlacementConfig
    ) { videoGifts, config ->
        val chanceToShow = config.chanceToShow
        // Math.random is in [0, 1), so with chanceToShow 0.25 a draw of 0.1 shows the offer and
        // 0.6 fails the Single; 0 never shows and 1 always does.
        val shouldShowOffer = Math.random() < chanceToShow
        if (!shouldShowOffer) {
            throw Exception("no video gifts available for this conversation because random value was less than $chanceToShow.")
        }
        // If no gift is a free offer, random() on the empty list throws NoSuchElementException and
        // the Single fails.
        videoGifts.filter { it.isFreeOffer }.random()
    }.cache()

    /**
     * Emits the video provider only when an offer exists and the post-purchase period has passed;
     * the offer value itself is dropped here.
     */
    private val provider = Single.zip(
            videoProvider,
            freeGiftOffer,
            RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(appSpecifics.economyManager.rewardedVideoDisabledSecondsAfterPurchase, purchaseInfoRepository),
            { rewardProvider, _, isAllowed ->
                if (!isAllowed) {
                    throw IllegalStateException("Can't return rewarded video provider because user has recently made a purchase.")
                } else {
                    rewardProvider
                }
            }
    )

    private val freeGiftProvider = Single.zip(
            provider,
            freeGiftOffer,
            { rewardProvider, videoGift -> rewardProvider to videoGift }
    )

    val tooltipData: LiveData<TooltipData> = chatPlacementConfig.map { config ->
        val tooltipTimeStamp = PreferenceHelper.getLong(0L, TOOLTIP_PREFERENCE_KEY, application)
        val isVideoSeen = PreferenceHelper.getBoolean(application, VIDEO_SEEN_PREFERENCE_KEY)
        // Shown until the hard-dismiss period after the first display has passed, never once the video was seen
        val shouldShowTooltip = tooltipTimeStamp == 0L && config.hardDismissTooltipAfterMillis != 0L ||
            clock.currentTime() < tooltipTimeStamp + config.hardDismissTooltipAfterMillis
        // With hardDismiss 86400000 and nothing stored, the tooltip shows; once tooltipShown
        // stores T, it shows while now < T + 86400000; with hardDismiss 0 and nothing stored it
        // never shows.
        TooltipData(shouldShowTooltip && !isVideoSeen,
            config.hardDismissTooltipAfterMillis,
            config.dismissTooltipAfterMillis)
    }.onErrorReturn { onRewardedVideoError(it) }
        .toLiveData()

    val freeGiftProviderPair = MutableLiveData<Pair<RewardProvider, VideoGiftProduct>>()

    fun tooltipShown() {
        val tooltipTimeStamp = PreferenceHelper.getLong(0L, TOOLTIP_PREFERENCE_KEY, application)
        // Only the first display is stored, so the hard-dismiss window counts from it rather than
        // from each showing.
        if (tooltipTimeStamp == 0L) {
            PreferenceHelper.putLong(clock.currentTime(), TOOLTIP_PREFERENCE_KEY, application)
        }
    }
    fun videoShown() {
        PreferenceHelper.putTrue(application, VIDEO_SEEN_PREFERENCE_KEY)
    }

    fun getFreeGiftProviderPair() {
        // Each call adds a new subscription to disposables; on failure freeGiftProviderPair keeps
        // its previous value.
        disposables += freeGiftProvider
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ (provider, videoGift) -> freeGiftProviderPair.value = provider to videoGift }) { }
    }

    companion object {
        const val TOOLTIP_PREFERENCE_KEY = "chat_rv_tooltip_timestamp"
        const val VIDEO_SEEN_PREFERENCE_KEY = "chat_rv_video_seen"

        /** No tooltip when the chat placement can't be read. */
        @JvmStatic
        fun onRewardedVideoError(throwable: Throwable) = TooltipData(false, 0, 0)
    }
}
