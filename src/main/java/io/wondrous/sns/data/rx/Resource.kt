/*
 * Wraps a loaded value or an error, tagged as coming from a local or remote origin.
 */
package io.wondrous.sns.data.rx

sealed class Resource<T> {
    data class Value<T>(val value: T, val type: Type) : Resource<T>()
    data class Error<T>(val exception: Throwable, val type: Type) : Resource<T>()

    enum class Type {
        Local,
        Remote
    }
}
