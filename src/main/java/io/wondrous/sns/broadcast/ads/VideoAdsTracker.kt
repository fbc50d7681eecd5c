/*
 * Reports live video ad events to the tracker, each with placement "live_outstream" and an outcome
 * string. Trigger events cover showing, ineligibility, rate-limit skips and unavailability before
 * an ad shows. End events cover completion, user skip, interruption, timeout and unavailability
 * after an ad shows. The rate-limit report reads the completion-time preference, so it can only
 * fire once a completion time has been stored there.
 */
package io.wondrous.sns.broadcast.ads

import androidx.core.os.bundleOf
import com.meetme.util.android.BundleBuilder
import io.wondrous.sns.rewards.AdUnavailableReason
import io.wondrous.sns.tracking.TrackingEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.wondrous.sns.tracker.SnsTracker

class VideoAdsTracker @Inject constructor(private val tracker: SnsTracker, private val adCompletedTimePref: VideoAdCompletedTimePreference) {

    companion object {
        /**
         * Sent as the placement value on every live ad event below.
         */
        const val VIDEO_AD_PLACEMENT_NAME = "live_outstream"
    }

    fun onPremiumSubscriptionOpened() {
        // Uses the premium subscription event instead of a live ad event, and tags only the screen
        // source.
        tracker.track(TrackingEvent.PREMIUM_SUBSCRIPTION_OPENED, bundleOf("screen_source" to "live_video_ad"))
    }

    /**
     * Example: with interval 60000, firstCheckDelay 10000 and the last ad completed 20000 ms ago,
     * the 40000 left exceeds 10000 and 20000 exceeds 1000, so the event is sent. If the ad
     * completed 55000 ms ago, only 5000 is left and nothing is sent.
     */
    fun onSkipVideoAdForRateLimit(adIntervalInMillis: Long, firstCheckDelayInMillis: Long) {
        // Tracking this event only when the time left in the interval > firstCheckDelayInMillis
        // and the last ad completed more than a second ago
        if (adCompletedTimePref.timeLeftIntervalInMillis(adIntervalInMillis) > firstCheckDelayInMillis
            && (adCompletedTimePref.lastCompletedTime() > TimeUnit.SECONDS.toMillis(1))
        ) {
            BundleBuilder()
                .apply {
                    bundle.putString("outcome", "skip_for_rate_limit")
                    bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
                }
                .build().run { tracker.track(TrackingEvent.LIVE_AD_TRIGGER, this) }
        }
    }

    fun onUserIneligibleForAdRoll() {
        BundleBuilder()
            .apply {
                bundle.putString("outcome", "ineligible")
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track(TrackingEvent.LIVE_AD_TRIGGER, this) }
    }

    /**
     * User skip, completion, interruption and timeout are all reported as LIVE_AD_END and differ
     * only in outcome.
     */
    fun onUserSkipVideoAd() {
        BundleBuilder()
            .apply {
                bundle.putString("outcome", "user_skip")
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track(TrackingEvent.LIVE_AD_END, this) }
    }

    fun onVideoAdCompleted() {
        BundleBuilder()
            .apply {
                bundle.putString("outcome", "complete")
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track(TrackingEvent.LIVE_AD_END, this) }
    }

    fun onVideoAdInterrupted() {
        BundleBuilder()
            .apply {
                bundle.putString("outcome", "interrupted")
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track(TrackingEvent.LIVE_AD_END, this) }
    }

    fun onVideoAdRunningOvertime() {
        BundleBuilder()
            .apply {
                bundle.putString("outcome", "timeout")
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track(TrackingEvent.LIVE_AD_END, this) }
    }

    /**
     * One of three outcomes reported as LIVE_AD_TRIGGER, along with ineligible and
     * skip_for_rate_limit.
     */
    fun onVideoAdShown() {
        BundleBuilder()
            .apply {
                bundle.putString("outcome", "show")
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track(TrackingEvent.LIVE_AD_TRIGGER, this) }
    }

    /**
     * isVideoAdShown selects the event: LIVE_AD_END when the ad was already on screen,
     * LIVE_AD_TRIGGER otherwise. For example, AD_CLICKED after showing sends LIVE_AD_END with
     * outcome complete.
     */
    fun onVideoAdUnavailable(isVideoAdShown: Boolean, adUnavailabilityReason: AdUnavailableReason) {
        // A clicked ad counts as complete. Every other reason is reported as error.
        val outcome = if (adUnavailabilityReason == AdUnavailableReason.AD_CLICKED) "complete" else "error"
        BundleBuilder()
            .apply {
                bundle.putString("outcome", outcome)
                bundle.putString("placement", VIDEO_AD_PLACEMENT_NAME)
            }
            .build().run { tracker.track((if (isVideoAdShown) TrackingEvent.LIVE_AD_END else TrackingEvent.LIVE_AD_TRIGGER), this) }
    }
}
