package io.wondrous.sns.data.config

/**
 * Above or below the item it belongs to.
 */
enum class VerticalPosition {
    TOP,
    BOTTOM
}
