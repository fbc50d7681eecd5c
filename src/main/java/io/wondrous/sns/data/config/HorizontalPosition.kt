package io.wondrous.sns.data.config

/**
 * Left or right of the item it belongs to.
 */
enum class HorizontalPosition {
    LEFT,
    RIGHT
}
