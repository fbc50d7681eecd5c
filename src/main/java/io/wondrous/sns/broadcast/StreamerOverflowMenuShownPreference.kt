/*
 * Boolean preference under a fixed key; its default comes from BooleanPreference, since none is
 * passed here.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

internal class StreamerOverflowMenuShownPreference(preferences: SharedPreferences) :
    BooleanPreference(preferences, "PREF_KEY_STREAMERS_OVERFLOW_MENU_SHOWN")
