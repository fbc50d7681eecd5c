package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: date night user claim limit.
 */
class DateNightUserClaimLimitException @JvmOverloads constructor(message: String? = null) : SnsException(message)
