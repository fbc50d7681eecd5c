package io.wondrous.sns.data.exception

/**
 * Error: operation forbidden.
 */
class OperationForbiddenException @JvmOverloads constructor(message: String? = null) : SnsException(message)
