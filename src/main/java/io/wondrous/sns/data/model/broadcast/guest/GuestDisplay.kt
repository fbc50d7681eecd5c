package io.wondrous.sns.data.model.broadcast.guest

/**
 * How large a broadcast shows its guest.
 */
enum class GuestDisplay {
    SMALL,
    MEDIUM,
    LARGE
}
