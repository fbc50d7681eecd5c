package io.wondrous.sns.data.exception.videocalling

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: video call user not receiving calls.
 */
class SnsVideoCallUserNotReceivingCallsException @JvmOverloads constructor(message: String? = null) : SnsException(message)
