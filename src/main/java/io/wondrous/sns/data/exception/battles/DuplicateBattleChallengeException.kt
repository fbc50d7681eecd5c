package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: duplicate battle challenge.
 */
class DuplicateBattleChallengeException @JvmOverloads constructor(message: String? = null) : SnsException(message)
