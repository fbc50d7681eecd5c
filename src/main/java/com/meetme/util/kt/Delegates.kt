package com.meetme.util.kt

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Delegates {

    /**
     * A property that [initializer] computes on its first read, unless a value was set before; it
     * can be set again at any time.
     */
    fun <T> settableLazy(initializer: () -> T): ReadWriteProperty<Any?, T> = SettableLazy(initializer)
}

private class SettableLazy<T>(initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var initializer: (() -> T)? = initializer
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        initializer?.let {
            value = it()
            initializer = null
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initializer = null
    }
}
