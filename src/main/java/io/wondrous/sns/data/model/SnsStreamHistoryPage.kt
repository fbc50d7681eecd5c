package io.wondrous.sns.data.model

/**
 * One page of the streamer's past broadcasts; nextPage is null on the last one.
 */
data class SnsStreamHistoryPage(
    val list: List<SnsStreamHistoryData>,
    val nextPage: String?
)
