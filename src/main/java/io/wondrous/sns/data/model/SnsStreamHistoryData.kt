package io.wondrous.sns.data.model

/**
 * One of the streamer's past broadcasts.
 */
data class SnsStreamHistoryData(
    val broadcastId: String
)
