/*
 * Describes what a consumable-use screen is opened with: the consumable's SKU plus theming,
 * tracking and broadcaster context.
 */
package io.wondrous.sns.consumables

import io.wondrous.sns.economy.TrackingMenuSource
import java.util.UUID

interface ConsumablesUseArgs {
    val consumableSku: String
    val sessionId: UUID?
    val themeStyleId: Int
    val trackingMenuSource: TrackingMenuSource?
    val isBroadcaster: Boolean
}
