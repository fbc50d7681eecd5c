package io.wondrous.sns.data.exception

/**
 * Error: in-app purchase unrecoverable payment.
 */
class IAPUnrecoverablePaymentException @JvmOverloads constructor(message: String? = null) : SnsException(message)
