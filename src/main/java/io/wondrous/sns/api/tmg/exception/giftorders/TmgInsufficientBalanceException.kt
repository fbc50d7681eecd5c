package io.wondrous.sns.api.tmg.exception.giftorders

/**
 * A gift order failed: the sender's balance does not cover the gift.
 */
class TmgInsufficientBalanceException : Throwable()
