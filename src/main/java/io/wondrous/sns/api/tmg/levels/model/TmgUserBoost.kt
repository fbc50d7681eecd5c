/*
 * A points boost the user holds: its product, multiplier and dates.
 */
package io.wondrous.sns.api.tmg.levels.model

import java.util.Date

data class TmgUserBoost(
    val productSku: String,
    val multiplier: Double,
    val serverTimestamp: Date?,
    val endDate: Date?
)
