package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: invalid battle duration.
 */
class InvalidBattleDuration @JvmOverloads constructor(message: String? = null) : SnsException(message)
