package io.wondrous.sns.api.tmg.exception.giftorders

/**
 * A gift order failed because an account is locked; [userId] is the locked user, read from the
 * error body, and null when the body does not name one.
 */
data class TmgAccountLockedException(
    val userId: String?
) : Throwable()
