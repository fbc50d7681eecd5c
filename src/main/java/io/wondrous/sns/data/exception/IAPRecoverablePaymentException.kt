package io.wondrous.sns.data.exception

/**
 * Error: in-app purchase recoverable payment.
 */
class IAPRecoverablePaymentException @JvmOverloads constructor(message: String? = null) : SnsException(message)
