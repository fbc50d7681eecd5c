package com.lantabex.ads.mediator.reward

/**
 * What happens to a rewarded ad after it loads, as the ad network reports it.
 */
sealed class RewardEvent {

    /** The ad can be shown. */
    data class Ready(val ad: Any) : RewardEvent()

    data class Displayed(val ad: Any) : RewardEvent()

    /** The user earned the network's [reward]. */
    data class Complete(val reward: Any) : RewardEvent()

    /** The network reports what the showing earned. */
    data class RevenuePaid(val ad: Any, val revenue: Double) : RewardEvent()

    data class Error(val error: Throwable) : RewardEvent()
}
