package io.wondrous.sns.data.consumables

/**
 * How a boost gives its points: all at once (flat) or over a time (timed).
 */
enum class ConsumablesBoostType {
    FLAT,
    TIMED,
    NOT_DEFINED
}
