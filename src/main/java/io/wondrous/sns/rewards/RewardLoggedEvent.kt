package io.wondrous.sns.rewards

import io.wondrous.sns.logger.SnsLoggedEvent

/**
 * The rewards menu's tracked events: an offer wall shown, by provider; each is logged under its
 * own name.
 */
enum class RewardLoggedEvent : SnsLoggedEvent {
    FYBER_OFFERWALL,
    IRONSOURCE_OFFERWALL,
    MOPUB_OFFERWALL;

    override val eventName: String
        get() = name
}
