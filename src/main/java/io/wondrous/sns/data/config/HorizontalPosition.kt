package io.wondrous.sns.data.config

/**
 * Where a recharge menu grid label sits across its item.
 */
enum class HorizontalPosition {
    RIGHT
}
