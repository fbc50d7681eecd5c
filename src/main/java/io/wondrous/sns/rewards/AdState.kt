/*
 * Sealed set of rewarded-ad states, each carrying the RewardProvider it refers to, so consumers
 * can switch over them exhaustively; only the unavailable state also holds a reason.
 */
package io.wondrous.sns.rewards

import androidx.annotation.RestrictTo
import sns.rewards.RewardProvider

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class AdState {

    abstract val provider: RewardProvider

    data class Default(override val provider: RewardProvider) : AdState()
    data class AdAvailable(override val provider: RewardProvider) : AdState()
    data class AdUnavailable(override val provider: RewardProvider, val reason: AdUnavailableReason) : AdState()
    data class AdShown(override val provider: RewardProvider) : AdState()
    data class AdCompleted(override val provider: RewardProvider) : AdState()

}
