package io.wondrous.sns.data.model

/**
 * One page of a list that is read by cursor: its items, the key of the next page (null on the
 * last page) and, where the server gives it, the total count.
 */
data class CursorPage<T> @JvmOverloads constructor(
    val items: List<T> = emptyList(),
    val nextPageKey: String? = null,
    val total: Int? = null
)
