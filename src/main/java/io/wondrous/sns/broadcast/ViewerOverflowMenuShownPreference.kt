/*
 * Keeps whether the viewer overflow menu has been shown under one fixed key, reading false until
 * set.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class ViewerOverflowMenuShownPreference(preferences: SharedPreferences) :
        BooleanPreference(preferences, "PREF_KEY_VIEWERS_OVERFLOW_MENU_SHOWN", false)
