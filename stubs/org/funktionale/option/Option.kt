// Stand-in for funktionale-option (org.funktionale:funktionale-option, not served on Maven
// Central): an optional value, Some or None.
package org.funktionale.option

sealed class Option<out T> {
    abstract fun isEmpty(): Boolean

    abstract fun get(): T

    fun orNull(): T? = if (isEmpty()) null else get()

    object None : Option<Nothing>() {
        override fun isEmpty() = true
        override fun get(): Nothing = throw NoSuchElementException("None.get")
    }

    data class Some<out T>(val t: T) : Option<T>() {
        override fun isEmpty() = false
        override fun get(): T = t
    }
}

fun <T> T?.toOption(): Option<T> = if (this != null) Option.Some(this) else Option.None
