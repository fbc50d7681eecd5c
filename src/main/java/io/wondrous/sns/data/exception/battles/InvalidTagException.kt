package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: invalid tag.
 */
class InvalidTagException @JvmOverloads constructor(message: String? = null) : SnsException(message)
