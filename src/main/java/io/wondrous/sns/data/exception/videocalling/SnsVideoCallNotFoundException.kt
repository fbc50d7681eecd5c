package io.wondrous.sns.data.exception.videocalling

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: video call not found.
 */
class SnsVideoCallNotFoundException @JvmOverloads constructor(message: String? = null) : SnsException(message)
