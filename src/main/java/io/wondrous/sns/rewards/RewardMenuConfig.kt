package io.wondrous.sns.rewards

import sns.rewards.RewardProvider

/**
 * The rewards menu the host app gives viewers: the providers it offers, in menu order.
 */
class RewardMenuConfig(@JvmField val rewards: List<RewardProvider>)
