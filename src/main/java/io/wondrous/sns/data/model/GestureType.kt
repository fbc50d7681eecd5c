package io.wondrous.sns.data.model

/**
 * The hand gestures of the magic menu.
 */
enum class GestureType {
    CLOSED,
    THUMBS,
    HANG,
    MEOW,
    PALM,
    PRAY,
    HEART,
    POINT
}
