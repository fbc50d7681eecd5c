/*
 * StringListPreference bound to the given SharedPreferences under the fixed key
 * PREF_KEY_BATTLES_GIFTS_IDS.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

class BattlesGiftsIdsPreference(preferences: SharedPreferences) :
        StringListPreference(preferences, "PREF_KEY_BATTLES_GIFTS_IDS")
