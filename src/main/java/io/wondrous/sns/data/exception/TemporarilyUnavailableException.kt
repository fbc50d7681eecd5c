package io.wondrous.sns.data.exception

/**
 * Error: temporarily unavailable.
 */
class TemporarilyUnavailableException @JvmOverloads constructor(message: String? = null) : SnsException(message)
