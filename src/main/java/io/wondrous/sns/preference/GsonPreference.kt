package io.wondrous.sns.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * An object stored as JSON under one key; reads give [defaultValue] while nothing is stored.
 */
open class GsonPreference<T>(
    preferences: SharedPreferences,
    key: String,
    private val defaultValue: T,
    private val typeToken: TypeToken<T>
) : BasePreference(preferences, key) {

    private val gson = Gson()

    open fun get(): T {
        val json = mPreferences.getString(mKey, null) ?: return defaultValue
        return gson.fromJson<T>(json, typeToken.type) ?: defaultValue
    }

    // A null value removes the key, so later reads give the default. It goes round delete(), which
    // a subclass may extend with work of its own.
    open fun set(data: T?) {
        val editor = mPreferences.edit()
        if (data == null) {
            editor.remove(mKey)
        } else {
            editor.putString(mKey, gson.toJson(data, typeToken.type))
        }
        commit(editor)
    }
}
