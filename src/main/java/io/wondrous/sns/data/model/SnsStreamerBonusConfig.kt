/*
 * Immutable snapshot of streamed totals, daily limits, received diamonds, bonus percentages,
 * server time and two milestone lists; it holds values and computes nothing.
 */
package io.wondrous.sns.data.model

import java.util.Date

data class SnsStreamerBonusConfig(
    val diamondsReceived: Int,
    val totalStreamed: Int,
    val dailyStreamed: Int,
    val dailyStreamLimit: Int,

    val bonusPercent: Float,
    val maxBonusPercent: Float,
    val expectedBonusDiamonds: Int,

    val currentServerTime: Date,

    val timeMilestones: List<SnsMilestone>,
    val diamondMilestones: List<SnsMilestone>
)
