package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: next date join unsupported feature.
 */
class NextDateJoinUnsupportedFeatureException @JvmOverloads constructor(message: String? = null) : SnsException(message)
