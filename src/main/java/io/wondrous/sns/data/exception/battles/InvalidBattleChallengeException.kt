package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: invalid battle challenge.
 */
class InvalidBattleChallengeException @JvmOverloads constructor(message: String? = null) : SnsException(message)
