package io.wondrous.sns.data.model.inventory

import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * A VIP badge tier the user holds and when it expires, in epoch millis.
 */
data class VipBadgeExpiration(
    val snsBadgeTier: SnsBadgeTier,
    val expirationMillis: Long
)
