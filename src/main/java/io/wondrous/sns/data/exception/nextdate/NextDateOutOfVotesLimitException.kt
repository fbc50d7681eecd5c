package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date out of votes limit.
 */
class NextDateOutOfVotesLimitException @JvmOverloads constructor(message: String? = null) : SnsException(message)
