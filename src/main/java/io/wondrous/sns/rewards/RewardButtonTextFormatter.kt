/*
 * Builds the earn-button label for a reward item by filling a string-resource template with a coin
 * badge and the payout amount. The amount comes from the item's buttonPayoutAmount, scaled by the
 * constructor's multiplier unless the item is a rewarded video. Items with no amount yield null.
 */
package io.wondrous.sns.rewards

import android.content.Context
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import io.wondrous.sns.util.BadgeSpan
import io.wondrous.sns.util.StyledTextBuilder
import template.HtmlTemplate
import sns.core.R
import kotlin.math.roundToLong

/**
 * @suppress
 * Formats [RewardItem] reward in a readable [String].
 * Because of i18n and potential reward multiplier we're formatting it at runtime.
 */
class RewardButtonTextFormatter(private val context: Context, private val rewardPointsMultiplier: Double) {

    /**
     * Built lazily once and shared by every formatted label.
     */
    private val coinIcon by lazy {
        StyledTextBuilder().apply {
            openSpan(BadgeSpan(context, R.drawable.sns_ic_coin))
            text.append("icon")
            closeSpan()
        }.build()
    }

    init {
        // Rejecting zero or negative multipliers keeps scaled payouts from being zeroed or flipped
        // in sign.
        if (rewardPointsMultiplier <= 0.0) throw IllegalArgumentException("multiplier cannot be zero or a negative number")
    }

    private fun format(formattedPayoutText: String, creditText: Int): CharSequence {
        return HtmlTemplate.from(creditText, context)
                .put(coinIcon, "icon")
                .put(formattedPayoutText, "amount")
                .format()
    }

    private fun multipliedPayoutText(rewardItemDefaultPayout: Int) = rewardItemDefaultPayout * rewardPointsMultiplier

    fun formatPoints(rewardItem: RewardItem): CharSequence? {
        return rewardItem.buttonPayoutAmount?.let { defaultPayoutAmount ->
            val formattedPayoutText = if (rewardItem is RewardedVideoRewardItem) {
                defaultPayoutAmount.toString()
            } else {
                // Example: payout 15 with multiplier 1.5 gives 22.5, which roundToLong turns into
                // 23; a rewarded video with payout 15 shows 15 unscaled.
                multipliedPayoutText(defaultPayoutAmount).roundToLong().toString()
            }

            format(formattedPayoutText, rewardItem.earnText)
        }
    }

}
