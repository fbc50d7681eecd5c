/*
 * A boolean preference for the battles streamer overflow menu being shown, stored under this key
 * and built with false.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class BattlesStreamerOverflowMenuShownPreference(preferences: SharedPreferences) :
        BooleanPreference(preferences, "PREF_KEY_BATTLES_STREAMER_OVERFLOW_MENU_SHOWN", false)
