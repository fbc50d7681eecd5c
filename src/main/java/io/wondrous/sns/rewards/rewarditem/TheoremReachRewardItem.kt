/*
 * Describes the THEOREMREACH entry of the rewards menu, returning its survey description, icon and
 * reward type, and sharing its earn-credits text resource with the FYBER item; its payout text is
 * a reassignable fixed string.
 */
package io.wondrous.sns.rewards.rewarditem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

/**
 * Class to hold information for [RewardType.THEOREMREACH]
 */
class TheoremReachRewardItem : RewardItem() {

    @StringRes
    override fun descriptionText(): Int =
        R.string.sns_reward_menu_surveys

    @StringRes
    override fun earnCreditsText(): Int =
        R.string.sns_reward_menu_earn_up_to_text

    override var payoutText: String = "200"

    @DrawableRes
    override fun configIcon(): Int =
        R.drawable.ic_bc_earn_game

    override fun type(): RewardType =
        RewardType.THEOREMREACH
}
