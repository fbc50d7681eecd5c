package io.wondrous.sns.data.exception.giftorders

/**
 * Error: gift invalid.
 */
class GiftInvalidException : GiftOrderException(null)
