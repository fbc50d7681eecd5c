package io.wondrous.sns.data.model.inventory

import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * The user's VIP standing: the [amount] counted towards the tiers, the amount each tier needs
 * ([thresholds]) and at which its upsell shows ([upsellThresholds]), when the status ends
 * ([endDate], epoch millis, null when unknown) and the highest badge held with its expiry.
 */
data class VipStatus(
    val amount: Long,
    val thresholds: Map<SnsBadgeTier, Long>,
    val upsellThresholds: Map<SnsBadgeTier, Long>,
    val endDate: Long?,
    val expiration: VipBadgeExpiration?
)
