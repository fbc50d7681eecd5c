/*
 * Boolean preference stored under PREF_KEY_GIFT_ICON_ANIMATE in the given SharedPreferences, with
 * false passed as its default.
 */
package io.wondrous.sns.chat.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class SnsGiftsIconAnimatePreference(preferences: SharedPreferences) : BooleanPreference(preferences, "PREF_KEY_GIFT_ICON_ANIMATE", false)
