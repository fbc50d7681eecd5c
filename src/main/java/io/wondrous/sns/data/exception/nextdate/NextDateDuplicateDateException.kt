package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date duplicate date.
 */
class NextDateDuplicateDateException @JvmOverloads constructor(message: String? = null) : SnsException(message)
