/*
 * Stores a list of strings in a single shared-preferences string. It joins the elements with a
 * separator on write and splits on it on read, so no element may contain the separator.
 */
package io.wondrous.sns.preference

import android.content.SharedPreferences

open class StringListPreference @JvmOverloads constructor(preferences: SharedPreferences,
                                                          key: String,
                                                          private val defaultValue: List<String> = emptyList(),
                                                          private val separator: String = DEFAULT_SEPARATOR)
: BasePreference(preferences, key) {
    fun get(): List<String> {
        // A missing key gives defaultValue; otherwise, for example, "a,b" with separator "," reads
        // back as [a, b].
        mPreferences.getString(mKey, null)?.split(separator)?.let { return it }
        return defaultValue
    }
    fun set(values: List<String>) {
        values.forEach {
            // Throws IllegalStateException before anything is written, so the stored value stays
            // unchanged.
            check(!it.contains(separator)) { "An element in the list contains the item separator '$separator': '$it'." }
        }
        commit(mPreferences.edit().putString(mKey, values.joinToString(separator)))
    }

    companion object {
        private const val DEFAULT_SEPARATOR = ","
    }
}
