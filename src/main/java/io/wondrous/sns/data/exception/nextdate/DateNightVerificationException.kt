package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: date night verification.
 */
class DateNightVerificationException @JvmOverloads constructor(message: String? = null) : SnsException(message)
