package io.wondrous.sns.data.exception.giftorders

import io.wondrous.sns.data.exception.SnsException

/**
 * Base of the errors of a gift order.
 */
open class GiftOrderException(message: String?) : SnsException(message)
