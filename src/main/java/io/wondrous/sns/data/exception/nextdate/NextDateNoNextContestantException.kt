package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date no next contestant.
 */
class NextDateNoNextContestantException @JvmOverloads constructor(message: String? = null) : SnsException(message)
