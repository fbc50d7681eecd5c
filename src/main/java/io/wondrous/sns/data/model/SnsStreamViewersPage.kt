package io.wondrous.sns.data.model

/**
 * One page of a broadcast's viewers; nextPage is null on the last one.
 */
data class SnsStreamViewersPage(
    val list: List<SnsViewer>,
    val nextPage: String?
)
