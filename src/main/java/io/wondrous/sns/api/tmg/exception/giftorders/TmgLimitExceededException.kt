package io.wondrous.sns.api.tmg.exception.giftorders

/**
 * A gift order failed: too many gift orders in a short time.
 */
class TmgLimitExceededException : Throwable()
