/*
 * Supplies a fixed reward menu entry of type APPONBOARD, pairing title, subtitle and icon
 * resources with the constant label "10+".
 */
package io.wondrous.sns.rewards.rewarditem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

class AppOnBoardRewardItem : RewardItem {
    @StringRes
    override fun getTitleResId() = R.string.sns_reward_menu_more_options
    @StringRes
    override fun getSubtitleResId() = R.string.sns_reward_menu_earn
    @DrawableRes
    override fun getIconResId() = R.drawable.ic_bc_earn_more
    override fun type() = RewardType.APPONBOARD
    /**
     * This is a literal string, not a resource id, so the label is the same in every locale.
     */
    override fun getRewardText() = "10+"
}
