package io.wondrous.sns.data.exception

/**
 * Error: banned.
 */
class SnsBannedException @JvmOverloads constructor(message: String? = null) : SnsException(message)
