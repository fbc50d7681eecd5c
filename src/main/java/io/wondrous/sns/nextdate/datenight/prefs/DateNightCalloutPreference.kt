/*
 * Persists one boolean flag in the injected SharedPreferences under a fixed key through
 * BooleanPreference.
 */
package io.wondrous.sns.nextdate.datenight.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class DateNightCalloutPreference @Inject constructor(preferences: SharedPreferences) :
    BooleanPreference(preferences, "key_date_night_promotion_dialog_callout_last_seen")
