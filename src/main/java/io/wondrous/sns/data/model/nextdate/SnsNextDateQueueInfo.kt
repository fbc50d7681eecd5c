package io.wondrous.sns.data.model.nextdate

/**
 * Where the user stands in the next-date queue after joining it, and the offer to skip ahead.
 */
data class SnsNextDateQueueInfo(
    val positionInQueue: Int,
    val skipLine: SnsSkipLine
)
