/*
 * Holds VIP badge and entrance-notification flags; defaults are disabled with TIER_NONE.
 */
package io.wondrous.sns.data.model

data class SnsVipBadgeSettings(
    val entranceNotificationEnabled: Boolean = false,
    val badgeEnabled: Boolean = false,
    val badgeTier: SnsBadgeTier = SnsBadgeTier.TIER_NONE
)
