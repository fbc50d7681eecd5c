package io.wondrous.sns.data.model

import java.util.Date

/**
 * A badge a user holds: its type, rank, tier and when it expires.
 */
data class SnsBadge(
    val type: String?,
    val rank: Int?,
    val tier: SnsBadgeTier,
    val expiryDate: Date?
)
