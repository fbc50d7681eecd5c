package io.wondrous.sns.data.exception

/**
 * Error: api not found.
 */
class ApiNotFoundException @JvmOverloads constructor(message: String? = null) : SnsException(message)
