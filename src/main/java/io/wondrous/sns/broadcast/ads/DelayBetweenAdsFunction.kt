package io.wondrous.sns.broadcast.ads

import io.wondrous.sns.data.config.LiveVideoAdsConfig
import io.wondrous.sns.rewards.AdState
import io.wondrous.sns.rewards.AdUnavailableReason

/**
 * Gives the delay in milliseconds before the next ad check for the given ad state.
 */
internal class DelayBetweenAdsFunction(
    private val adState: AdState,
    private val outer: VideoAdsTimerUseCase
) : Function1<LiveVideoAdsConfig, Long> {

    override fun invoke(adConfig: LiveVideoAdsConfig): Long {
        return if (adState is AdState.AdUnavailable) {

            // After a clicked ad, wait until the ad interval runs out; otherwise use the delay timer
            with(adConfig) {
                // Reasons other than a click use the fixed delay timer and track nothing.
                when (adState.reason) {
                    AdUnavailableReason.AD_CLICKED -> {
                        // Only logs a skip when the remaining interval is longer than the first
                        // check delay.
                        outer.videoAdsTracker.onSkipVideoAdForRateLimit(adIntervalInMillis, firstCheckDelayInMillis)

                        // For example, a first check delay of 5000 with 40000 left in the interval
                        // waits 40000.
                        return maxOf(firstCheckDelayInMillis, outer.adCompletedTimePref.timeLeftIntervalInMillis(adIntervalInMillis))
                    }
                    else -> delayTimerInMillis
                }
            }
        } else {
            // Wait at least `firstCheckDelayInMillis`, or longer while the interval since the last completed ad
            // has not run out; in that case skip_for_rate_limit is tracked

            with(adConfig) {
                outer.videoAdsTracker.onSkipVideoAdForRateLimit(adIntervalInMillis, firstCheckDelayInMillis)

                return maxOf(firstCheckDelayInMillis, outer.adCompletedTimePref.timeLeftIntervalInMillis(adIntervalInMillis))
            }
        }
    }
}
