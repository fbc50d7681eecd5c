/*
 * Describes the FYBER entry of the rewards menu by returning its description, earn-credits and
 * icon resource ids and its reward type, with a payout text that starts as a fixed string and can
 * be reassigned.
 */
package io.wondrous.sns.rewards.rewarditem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

/**
 * Class to hold information for [RewardType.FYBER]
 */
class FyberRewardItem : RewardItem() {

    @StringRes
    override fun descriptionText(): Int =
        R.string.sns_reward_menu_more_deals

    @StringRes
    override fun earnCreditsText(): Int =
        R.string.sns_reward_menu_earn_up_to_text

    override var payoutText: String = "2000"

    @DrawableRes
    override fun configIcon(): Int =
        R.drawable.ic_bc_earn_survey

    override fun type(): RewardType =
        RewardType.FYBER
}
