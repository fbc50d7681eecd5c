package io.wondrous.sns.data.exception

/**
 * Error: connection failed.
 */
class ConnectionFailedException @JvmOverloads constructor(message: String? = null) : SnsException(message)
