package io.wondrous.sns.data.model

/**
 * One page of objects and the key of the next page (null on the last one).
 */
data class ObjectCollection<T>(
    val items: List<T>,
    val nextPageKey: String?
)
