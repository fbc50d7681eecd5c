package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.IntegerPreference

/**
 * The battle duration the streamer chose last; it lives under this key, so renaming it drops it.
 */
class BattlesLastChosenTimeOptionPreference(preferences: SharedPreferences) :
        IntegerPreference(preferences, "PREF_KEY_BATTLES_LAST_CHOSEN_TIME_OPTION")
