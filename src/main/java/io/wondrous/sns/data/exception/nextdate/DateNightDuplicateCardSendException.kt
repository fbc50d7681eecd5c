package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: date night duplicate card send.
 */
class DateNightDuplicateCardSendException @JvmOverloads constructor(message: String? = null) : SnsException(message)
