/*
 * Tracking source that combines the menu it came from with the in-app entry point.
 */
package io.wondrous.sns.economy

data class ConsumableInAppTrackingSource(
    val source: TrackingMenuSource,
    val entryPoint: ConsumablesInAppEntryPoint,
) : TrackingSource
