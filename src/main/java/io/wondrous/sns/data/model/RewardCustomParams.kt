/*
 * Holds soft and hard tooltip dismissal delays, both counted in seconds.
 */
package io.wondrous.sns.data.model

data class RewardCustomParams(
        val softDismissTooltipAfterSeconds: Int,
        val hardDismissTooltipAfterSeconds: Int
)
