package io.wondrous.sns.data.model.levels

import java.util.Date

/**
 * A points boost the user holds: product [productSku] multiplies the points earned by [multiplier]
 * from [serverTimestamp] until [endDate].
 */
data class Boost(
    val productSku: String,
    val multiplier: Double,
    val serverTimestamp: Date?,
    val endDate: Date?
)
