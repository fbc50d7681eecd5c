package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

/**
 * A rewarded video; its payout comes from the provider's config.
 */
class RewardedVideoRewardItem @JvmOverloads constructor(
    type: RewardType = RewardType.REWARDEDVIDEO
) : RewardItem(type) {

    override fun getIcon() = R.drawable.ic_live_video_play_24px

    override fun getDescription(): CharSequence = "Watch a video"

    override fun getEarnText() = R.string.sns_reward_menu_earn
}
