package io.wondrous.sns.data.exception.claimcode

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: claim code no longer available.
 */
class ClaimCodeNoLongerAvailableException @JvmOverloads constructor(message: String? = null) : SnsException(message)
