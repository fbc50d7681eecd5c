package io.wondrous.sns.economy

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the ids of the gestures the streamer selected, so they are applied again on the next broadcast.
 */
class GesturesPreferenceHelper(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE)

    /** The saved ids, in a list the caller may change. */
    val selectedGestureIds: MutableList<String>
        get() = ArrayList(preferences.getStringSet(KEY_SELECTED_GESTURES, null) ?: emptySet())

    fun saveSelectedGestureIds(ids: List<String>) {
        preferences.edit().putStringSet(KEY_SELECTED_GESTURES, HashSet(ids)).apply()
    }

    private companion object {
        const val KEY_SELECTED_GESTURES = "sns_selected_gesture_ids"
    }
}
