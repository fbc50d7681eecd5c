package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: date night daily cards limit.
 */
class DateNightDailyCardsLimitException @JvmOverloads constructor(message: String? = null) : SnsException(message)
