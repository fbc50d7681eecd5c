package io.wondrous.sns.api.tmg.nextguest.response

/**
 * A place in the next-guest queue.
 */
data class TmgNextGuestQueueResponse(val positionInQueue: Int)
