package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.nextdate.SnsSkipLine

/**
 * Where a viewer stands in a next-date game: whether they took part, their place in the queue and
 * the offer to skip the line.
 */
data class SnsNextDateClientStatus(
    val wasParticipant: Boolean,
    val numberInQueue: Int,
    val skipLine: SnsSkipLine
)
