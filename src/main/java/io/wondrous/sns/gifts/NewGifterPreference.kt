package io.wondrous.sns.gifts

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * The new gifter flag, stored under PREF_KEY_NEW_GIFTER.
 */
class NewGifterPreference(preferences: SharedPreferences) :
        BooleanPreference(preferences, "PREF_KEY_NEW_GIFTER", false)
