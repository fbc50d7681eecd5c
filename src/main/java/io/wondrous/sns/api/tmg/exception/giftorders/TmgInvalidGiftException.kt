package io.wondrous.sns.api.tmg.exception.giftorders

/**
 * A gift order failed: the gift is not offered (any more).
 */
class TmgInvalidGiftException : Throwable()
