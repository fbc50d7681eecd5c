package io.wondrous.sns.data.model

/**
 * One page of a broadcast's top gifters; nextPage is null on the last one.
 */
data class SnsStreamTopGiftersPage(
    val list: List<SnsTopGifter>,
    val nextPage: String?
)
