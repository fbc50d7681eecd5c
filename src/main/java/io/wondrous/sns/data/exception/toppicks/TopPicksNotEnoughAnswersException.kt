package io.wondrous.sns.data.exception.toppicks

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: top picks not enough answers.
 */
class TopPicksNotEnoughAnswersException @JvmOverloads constructor(message: String? = null) : SnsException(message)
