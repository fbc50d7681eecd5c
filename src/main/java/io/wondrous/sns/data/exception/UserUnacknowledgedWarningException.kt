/*
 * Optional message and cause; @JvmOverloads lets Java callers drop trailing arguments.
 */
package io.wondrous.sns.data.exception

class UserUnacknowledgedWarningException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : SnsException(message, cause)
