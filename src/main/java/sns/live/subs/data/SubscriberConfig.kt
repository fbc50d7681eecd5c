/*
 * Holds on/off flags for subscriber decorations, badges and button placements.
 */
package sns.live.subs.data

/**
 * Three flags have no default and must be passed; battles-cooldown placement defaults off, the
 * rest on.
 */
data class SubscriberConfig(
    val joinNotificationDecorationEnabled: Boolean,
    val viewerProfilePlacementEnabled: Boolean,
    val inStreamPlacementEnabled: Boolean = true,
    val streamerProfilePlacementEnabled: Boolean = true,
    val endStreamPlacementEnabled: Boolean = true,
    val badgeInStreamEnabled: Boolean,
    val battlesCooldownPlacementEnabled: Boolean = false
)
