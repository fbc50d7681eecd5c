/*
 * Groups milestone flags and second-based timings with the nested battles settings, and sets no
 * defaults.
 */
package io.wondrous.sns.data.config

data class DiamondMilestonesConfig(
    val enabled: Boolean,
    val viewerModalAutoDismissInSeconds: Long,
    val screenshotDelayInSeconds: Long,
    val battles: DiamondMilestonesBattlesConfig
)
