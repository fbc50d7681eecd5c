package io.wondrous.sns.data.exception.treasuredrop

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: already started treasure drop.
 */
class AlreadyStartedTreasureDropException @JvmOverloads constructor(message: String? = null) : SnsException(message)
