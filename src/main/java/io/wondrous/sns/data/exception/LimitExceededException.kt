package io.wondrous.sns.data.exception

/**
 * Error: limit exceeded.
 */
class LimitExceededException @JvmOverloads constructor(message: String? = null) : SnsException(message)
