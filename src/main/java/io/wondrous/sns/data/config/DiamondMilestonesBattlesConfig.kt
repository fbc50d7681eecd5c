/*
 * Holds the battles-mode milestone switch and a viewer toast auto-dismiss time in seconds.
 */
package io.wondrous.sns.data.config

data class DiamondMilestonesBattlesConfig(
    val enabled: Boolean,
    val viewerToastAutoDismissInSeconds: Long
)
