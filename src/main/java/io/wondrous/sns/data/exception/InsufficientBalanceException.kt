package io.wondrous.sns.data.exception

/**
 * Error: insufficient balance.
 */
class InsufficientBalanceException @JvmOverloads constructor(message: String? = null) : SnsException(message)
