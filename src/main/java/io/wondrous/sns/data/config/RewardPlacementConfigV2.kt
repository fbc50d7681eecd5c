/*
 * Each instance is returned by RewardsConfigV2.getPlacementConfig for one placement name, and
 * holds only values, with timings as Long.
 */
package io.wondrous.sns.data.config

/** The rewards settings of one placement. */
interface RewardPlacementConfigV2 {
    val chanceToShow: Float
    val dismissTooltipAfterMillis: Long
    val hardDismissTooltipAfterMillis: Long
    val showCountdown: Boolean
    val menuOffers: List<String>
    val iconPaths: List<String>
    val iconOfferAmount: Int
    val rejoinChannelTimerMillis: Long
}
