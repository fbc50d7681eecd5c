package io.wondrous.sns.rewards.fyber

import io.wondrous.sns.data.model.rewards.RewardType

/**
 * The kinds of Fyber offer a [FyberRewardProvider] can serve.
 */
sealed class FyberRewardType(name: String, category: String) : RewardType(name, category) {

    /** Fyber's offer wall. */
    object Offerwall : FyberRewardType("FYBER", CATEGORY_OFFERWALL)
}
