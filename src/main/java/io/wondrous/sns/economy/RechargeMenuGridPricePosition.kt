package io.wondrous.sns.economy

/**
 * Where the price sits on a recharge menu grid item.
 */
enum class RechargeMenuGridPricePosition {
    CENTER
}
