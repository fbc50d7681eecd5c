package io.wondrous.sns.data.model

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A partial update: each property delegated to [field] records, under its key, that it was set,
 * so that only the set fields are sent.
 */
abstract class Update<F : Enum<F>> {

    private val values = HashMap<F, Any?>()

    /**
     * The fields assigned so far, even to null.
     */
    protected val changedFields: MutableSet<F> = HashSet()

    /**
     * Whether the field was assigned, even to null.
     */
    fun isSet(field: F): Boolean = field in changedFields

    protected fun <T> field(key: F): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = values[key] as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            values[key] = value
            changedFields.add(key)
        }
    }
}
