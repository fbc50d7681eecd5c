/*
 * Entry points from which a consumable in-app purchase can start.
 */
package io.wondrous.sns.economy

enum class ConsumablesInAppEntryPoint {
    BUY_BUTTON,
    UPSELL
}
