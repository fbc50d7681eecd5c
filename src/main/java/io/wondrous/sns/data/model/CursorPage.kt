package io.wondrous.sns.data.model

/**
 * One page of a list that is read by cursor: its items, the cursor of the next page (null on the
 * last page), where the server gives it the total count, and whether more pages follow.
 */
data class CursorPage<T> @JvmOverloads constructor(
    val items: List<T> = emptyList(),
    val cursor: String? = null,
    val totalCount: Int? = null,
    val isLoadMoreNeeded: Boolean = cursor != null
) {

    /** The key that loads the next page: the cursor. */
    val nextPageKey: String?
        get() = cursor

    val total: Int?
        get() = totalCount
}
