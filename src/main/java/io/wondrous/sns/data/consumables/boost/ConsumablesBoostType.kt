package io.wondrous.sns.data.consumables.boost

/**
 * How a boost adds points: all at once ([FLAT]) or over a time ([TIMED]).
 */
enum class ConsumablesBoostType {
    NOT_DEFINED,
    FLAT,
    TIMED
}
