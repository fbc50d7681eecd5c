package io.wondrous.sns.data.model

/**
 * One page of a broadcast's new fans; nextPage is null on the last one.
 */
data class SnsStreamNewFansPage(
    val list: List<SnsStreamNewFanData>,
    val nextPage: String?
)
