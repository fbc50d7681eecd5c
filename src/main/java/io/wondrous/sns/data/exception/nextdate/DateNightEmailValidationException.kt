package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: date night email validation.
 */
class DateNightEmailValidationException @JvmOverloads constructor(message: String? = null) : SnsException(message)
