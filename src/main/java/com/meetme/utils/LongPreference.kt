/*
 * Wraps one long entry in SharedPreferences; set commits synchronously, hence its worker-thread
 * annotation, and reports success.
 */
package com.meetme.utils

import android.content.SharedPreferences
import androidx.annotation.WorkerThread

class LongPreference(private val prefs: SharedPreferences, val key: String, val default: Long = 0) {
    fun get(): Long {
        return prefs.getLong(key, default)
    }

    @WorkerThread
    fun set(value: Long): Boolean {
        return prefs.edit().putLong(key, value).commit()
    }
}
