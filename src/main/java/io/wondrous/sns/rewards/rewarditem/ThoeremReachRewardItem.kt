/*
 * Supplies a fixed reward menu entry of type THEOREMREACH, with a game title and icon, the same
 * earn subtitle as AppOnBoardRewardItem, and the constant label "10".
 */
package io.wondrous.sns.rewards.rewarditem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

class ThoeremReachRewardItem : RewardItem{
    @StringRes
    override fun getTitleResId() = R.string.sns_reward_menu_play_game
    @StringRes
    override fun getSubtitleResId() = R.string.sns_reward_menu_earn
    @DrawableRes
    override fun getIconResId() = R.drawable.ic_bc_earn_game
    override fun type() = RewardType.THEOREMREACH
    override fun getRewardText() = "10"
}
