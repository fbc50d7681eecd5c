package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date join queue limit.
 */
class NextDateJoinQueueLimitException @JvmOverloads constructor(message: String? = null) : SnsException(message)
