/*
 * Bundles two frame marker names and a repeat count into one immutable value.
 */
package io.wondrous.sns.consumables.mysterybox

internal data class ConsumablesMysteryBoxAnimMarkers(
    val minFrame: String,
    val maxFrame: String,
    val repeatCount: Int
)
