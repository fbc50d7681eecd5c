package io.wondrous.sns.data.exception

/**
 * Error: email not found.
 */
class EmailNotFoundException @JvmOverloads constructor(message: String? = null) : SnsException(message)
