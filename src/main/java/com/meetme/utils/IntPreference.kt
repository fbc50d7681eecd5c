/*
 * Wraps one integer entry in SharedPreferences, read with a fallback default and written
 * synchronously with commit, which returns whether the write succeeded.
 */
package com.meetme.utils

import android.content.SharedPreferences
import androidx.annotation.WorkerThread

class IntPreference(
    private val prefs: SharedPreferences,
    val key: String,
    val default: Int = 0
) {

    fun get(): Int {
        return prefs.getInt(key, default)
    }

    fun inc(): Int {
        val new = get() + 1
        set(new)
        return new
    }

    @WorkerThread
    fun set(value: Int): Boolean {
        return prefs.edit().putInt(key, value).commit()
    }
}
