package io.wondrous.sns.data.exception

/**
 * Base of the errors that the live library reports to its screens.
 */
open class SnsException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
