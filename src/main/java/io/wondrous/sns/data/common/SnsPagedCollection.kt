package io.wondrous.sns.data.common

/**
 * One page of items read by cursor; the [cursor] of the next page is null on the last one.
 */
data class SnsPagedCollection<T>(
    val items: List<T>,
    val cursor: String?
)
