/*
 * Tools-menu item with a VIP badge tier, a progress value and an expiry time in millis.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.SnsBadgeTier

data class VipInfo(
    val badgeTier: SnsBadgeTier,
    val progress: Float,
    val expirationMillis: Long
) : ToolsMenuItem()
