/*
 * Immutable record for one month: award month, diamond counts, bonus percent and streamed minutes.
 */
package io.wondrous.sns.data.model

import java.util.Date

data class SnsStreamerBonusMonthData constructor(
    val awardMonth: Date,
    val awardDiamonds: Int,
    val bonusPercent: Float,
    val streamedTimeInMinutes: Int,
    val awardBonusDiamonds: Int
)
