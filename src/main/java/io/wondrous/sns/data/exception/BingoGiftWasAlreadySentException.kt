package io.wondrous.sns.data.exception

/**
 * Error: bingo gift was already sent.
 */
class BingoGiftWasAlreadySentException @JvmOverloads constructor(message: String? = null) : SnsException(message)
