package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date game not found.
 */
class NextDateGameNotFoundException @JvmOverloads constructor(message: String? = null) : SnsException(message)
