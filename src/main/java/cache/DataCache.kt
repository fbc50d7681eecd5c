package cache

/**
 * A cache of one value: put stores into it, get reads it back, and it stays valid until cleared.
 */
interface DataCache<T> {

    fun clear()

    fun isCacheValid(): Boolean

    fun get(): T

    fun put(data: T?)
}
