package com.lantabex.ads.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean? property kept in [sharedPrefs] under [key]: read once on first use, then held; a
 * write goes through [editor] at once, null removing the key. [default] stands while the key is
 * missing.
 */
class LazyVarBooleanPreference(
    private val sharedPrefs: SharedPreferences,
    private val editor: SharedPreferences.Editor,
    private val default: Boolean?,
    private val key: String
) : ReadWriteProperty<Any?, Boolean?> {

    private var loaded = false
    private var value: Boolean? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        if (!loaded) {
            value = if (sharedPrefs.contains(key)) sharedPrefs.getBoolean(key, false) else default
            loaded = true
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        this.value = value
        loaded = true
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putBoolean(key, value)
        }
        editor.apply()
    }
}
