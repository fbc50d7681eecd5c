package io.wondrous.sns.rewards

import sns.rewards.RewardProvider

/**
 * Used by RewardProvider to notify on finished actions
 */
interface RewardListener {

    /**
     * Called whenever a reward provider has ads available to be displayed
     */
    fun onAdsAvailable(provider: RewardProvider)

    /**
     * Called whenever a reward provider has no ads available to be displayed
     */
    fun onAdsUnavailable(provider: RewardProvider, adUnavailabilityReason: AdUnavailableReason)

    /**
     * Called whenever a provider has shown an ad
     */
    fun onShown(provider: RewardProvider)

    /**
     * Called whenever a provider's ad has played to its end
     */
    fun onAdCompleted(provider: RewardProvider) {}

    /**
     * Enum representing reasons why rewarded video ads were not available
     */
    enum class AdUnavailabilityReason {
        // The TheoremReach provider reports INITIALIZATION_FAILED when its config or appKey is
        // missing, and AD_NOT_FOUND when no survey is available.
        INITIALIZATION_FAILED,
        NO_PROVIDERS,
        VIDEO_ALREADY_PLAYING,
        AD_NOT_FOUND,
        RATE_LIMITED,
        AD_UNIT_ID_NOT_FOUND
    }
}
