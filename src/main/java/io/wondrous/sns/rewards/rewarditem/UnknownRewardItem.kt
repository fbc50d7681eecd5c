package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

/**
 * The item of a provider that has none of its own; the rewards menu leaves it out.
 */
class UnknownRewardItem(type: RewardType) : RewardItem(type) {

    override fun getIcon() = R.drawable.ic_bc_earn_more

    override fun getDescription(): CharSequence = type.name

    override fun getEarnText() = R.string.sns_reward_menu_earn
}
