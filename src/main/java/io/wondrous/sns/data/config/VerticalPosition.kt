package io.wondrous.sns.data.config

/**
 * Where a recharge menu label sits on its item, above or below.
 */
enum class VerticalPosition {
    TOP,
    BOTTOM
}
