/*
 * Holds paged items in one synchronized list, along with the key of the last page loaded and a
 * validity flag that any key assignment turns on.
 */
package io.wondrous.sns

import cache.DataCache

class PagesCache<Key, Data> : DataCache<List<Data>> {

    private val cache: MutableList<Data> = mutableListOf()

    /**
     * Any assignment marks the cache valid, null included.
     */
    var lastPageKey: Key? = null
        set(value) {
            field = value
            isAnyPageExist = true
        }

    private var isAnyPageExist: Boolean = false

    @Synchronized
    override fun clear() {
        cache.clear()
        // The key is reset before the flag because this setter sets the flag back to true.
        lastPageKey = null
        isAnyPageExist = false
    }

    @Synchronized
    fun add(index: Int, data: Data) =
            cache.add(index, data)

    @Synchronized
    fun remove(index: Int) {
        cache.removeAt(index)
    }

    @Synchronized
    override fun isCacheValid(): Boolean =
            isAnyPageExist

    /**
     * Returns a copy, so callers can iterate while other threads add or remove items.
     */
    @Synchronized
    override fun get(): List<Data> =
            ArrayList(cache)

    @Synchronized
    override fun put(data: List<Data>?) {
        data?.let { cache.addAll(it) }
    }
}
