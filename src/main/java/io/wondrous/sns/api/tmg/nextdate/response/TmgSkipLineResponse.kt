package io.wondrous.sns.api.tmg.nextdate.response

/**
 * The place in the queue after skipping the line.
 */
data class TmgSkipLineResponse(
    val positionInQueue: Int
)
