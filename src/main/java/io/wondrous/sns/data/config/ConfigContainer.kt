package io.wondrous.sns.data.config

import androidx.annotation.RestrictTo

/**
 * Interface for features to get configurations from.
 */
interface ConfigContainer {

    /**
     * The default is an empty list rather than null.
     */
    fun getStringList(name: String, defValue: List<String> = emptyList()): List<String>

    /**
     * Tells a stored value apart from a default that a getter would return for an absent name.
     */
    fun isSet(name: String): Boolean

    fun getFloat(name: String, defValue: Float = 0f): Float
    fun getBoolean(name: String, defValue: Boolean = false): Boolean
    fun getLong(name: String, defValue: Long = 0): Long
    fun getInt(name: String, defValue: Int = 0): Int
    /**
     * This is the only getter whose default is null; the others fall back to zero or false.
     */
    fun getString(name: String, defValue: String? = null): String?

    /**
     * Returns the nested containers stored under [name].
     * Should not be used by features, which should read their values through
     * [getFloat],[getBoolean],.... In cases where a nested container is needed
     * prefer [getContainer].
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getContainers(name: String): List<ConfigContainer>

    /**
     * Returns a single nested container, or null when none is stored under name.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getContainer(name: String): ConfigContainer?

    fun setCallbacks(callbacks: Callbacks): ConfigContainer

    /**
     * Observers of lookups; a miss carries the default that was returned instead of a found value.
     */
    interface Callbacks {
        /**
         * Callback when value has been found for [name]
         */
        fun onHit(name: String, value: Any?)

        /**
         * Callback when value has been searched for but cannot be found. [defValue]
         * is returned.
         *
         * @param name Configuration field name
         * @param defValue Returned value.
         */
        fun onMiss(name: String, defValue: Any?)

        /**
         * Callback to hint a potential problem with the configuration value for [name].
         *  [reconciledValue] is the value used in its place.
         *  [actualValue] is the value actually found.
         *  [comment] describes what went wrong.
         */
        fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String)
    }
}
