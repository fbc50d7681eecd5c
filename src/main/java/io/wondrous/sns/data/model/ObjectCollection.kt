package io.wondrous.sns.data.model

/**
 * One page of objects and the key of the next page (null on the last one).
 */
data class ObjectCollection<T>(
    val items: List<T>,
    val nextPageKey: String?
) {

    /**
     * The page a Parse server answers: the objects under [key] and, under `score`, the key of the
     * next page.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(map: Map<String, Any?>, key: String) : this(
        (map[key] as? List<T>) ?: emptyList(),
        map["score"]?.toString()
    )

    val objects: List<T>
        get() = items

    val cursor: String?
        get() = nextPageKey
}
