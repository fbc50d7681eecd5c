package io.wondrous.sns.api.tmg.exception.giftorders

/**
 * A gift order failed: gift orders are unavailable for now.
 */
class TmgServiceUnavailableException : Throwable()
