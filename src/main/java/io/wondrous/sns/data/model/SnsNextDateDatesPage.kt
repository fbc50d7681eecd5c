package io.wondrous.sns.data.model

/**
 * One page of the user's past dates; nextCursor is null on the last page.
 */
data class SnsNextDateDatesPage(
    val dates: List<SnsDateData>,
    val nextCursor: String?
)
