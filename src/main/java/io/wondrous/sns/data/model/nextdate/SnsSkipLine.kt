package io.wondrous.sns.data.model.nextdate

/**
 * The offer to skip the next-date queue: the place in the queue it brings the user to, and its
 * price.
 */
data class SnsSkipLine(
    val futurePositionInQueue: Int,
    val price: Int
)
