package io.wondrous.sns.data.exception.videocalling

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: video call busy.
 */
class SnsVideoCallBusyException @JvmOverloads constructor(message: String? = null) : SnsException(message)
