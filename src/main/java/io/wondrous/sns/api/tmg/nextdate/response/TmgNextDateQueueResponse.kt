package io.wondrous.sns.api.tmg.nextdate.response

/**
 * A place in the date queue and the offer to skip the line.
 */
data class TmgNextDateQueueResponse(
    val positionInQueue: Int,
    val skipLine: TmgSkipLine
)
