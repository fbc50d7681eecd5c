/*
 * Holds every blocked user loaded so far as one flat list, plus the cursor for the next page,
 * shared by the data sources of one Factory. The cursor starts at the value that hasNextPage
 * treats as absent, and clear() resets it to that value. As a result, isCacheValid stays false
 * until a page's cursor has been stored.
 */
package io.wondrous.sns.blcokedusers

import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.repo.ValidatedCache

class BlockedUsersPagesCache : ValidatedCache<Any?> {

    private val items = mutableListOf<SnsBlockedUser>()
    private var nextCursor: String? = ""

    fun setNextCursor(nextCursor: String?) {
        this.nextCursor = nextCursor
    }

    fun getNextCursor() = nextCursor

    @Synchronized
    override fun clear() {
        items.clear()
        nextCursor = ""
    }

    /**
     * The value must be a List of SnsBlockedUser or null. A null adds nothing, and a value that is
     * not a List fails the cast with ClassCastException.
     */
    override fun put(items: Any?) {
        put(items as List<SnsBlockedUser>?)
    }

    @Synchronized
    fun put(items: List<SnsBlockedUser>?) {
        if (items != null) {
            this.items.addAll(items)
        }
    }

    @Synchronized
    override fun get(): List<SnsBlockedUser>? {
        return ArrayList(items)
    }

    @Synchronized
    fun hasNextPage(): Boolean {
        return nextCursor != ""
    }

    override fun isCacheValid() = hasNextPage()

    /**
     * The index counts across all pages in the flat list, and an out-of-range index throws.
     */
    @Synchronized
    fun insert(index: Int, blockedUser: SnsBlockedUser) {
        items.add(index, blockedUser)
    }

    @Synchronized
    fun removeAt(index: Int) {
        items.removeAt(index)
    }

    companion object
}
