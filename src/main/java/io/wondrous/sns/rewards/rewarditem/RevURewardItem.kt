/*
 * Builds RevU's offer-wall row in the rewards menu; only its vendor label sets it apart from the
 * Fyber offers, ironSource and Tapjoy rows.
 */
package io.wondrous.sns.rewards.rewarditem

import android.content.Context
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

/**
 * Offer wall from RevU.
 */
class RevURewardItem(type: RewardType) : RewardItem(type) {

    init {
        // A default that setButtonPayoutAmount can replace later.
        buttonPayoutAmount = 2000
    }

    override fun getIcon() = R.drawable.ic_bc_earn_more

    override fun getDescription(): CharSequence = "More deals"

    override fun getEarnText() = R.string.sns_reward_menu_earn_up_to_text

    override fun vendorLabel(context: Context): CharSequence = "RevU"
}
