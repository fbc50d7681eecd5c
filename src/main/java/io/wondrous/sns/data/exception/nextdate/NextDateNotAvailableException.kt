package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date not available.
 */
class NextDateNotAvailableException @JvmOverloads constructor(message: String? = null) : SnsException(message)
