package io.wondrous.sns.rewards.rewarditem

import android.content.Context
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.rewards.RewardType

/**
 * Surveys from Fyber; a survey pays a tenth of an offer wall's default.
 */
class FyberSurveyRewardItem(type: RewardType) : RewardItem(type) {

    init {
        buttonPayoutAmount = 200
    }

    override fun getIcon() = R.drawable.ic_bc_earn_survey

    override fun getDescription(): CharSequence = "Surveys"

    override fun getEarnText() = R.string.sns_reward_menu_earn_up_to_text

    override fun vendorLabel(context: Context): CharSequence = "Fyber"
}
