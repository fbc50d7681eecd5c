/*
 * Boolean preference for hearts visibility, read as true until a value is stored.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class BroadcastHeartsVisibilityPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, "PREF_KEY_HEARTS_VISIBILITY", true)
