package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date in queue.
 */
class NextDateInQueueException @JvmOverloads constructor(message: String? = null) : SnsException(message)
