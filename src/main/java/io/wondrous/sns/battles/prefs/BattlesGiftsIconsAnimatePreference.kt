/*
 * A boolean preference for animating battles gift icons, stored under this fixed key and built
 * with false.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class BattlesGiftsIconsAnimatePreference(preferences: SharedPreferences) :
        BooleanPreference(preferences, "PREF_KEY_BATTLES_GIFT_ICON_ANIMATE", false)
