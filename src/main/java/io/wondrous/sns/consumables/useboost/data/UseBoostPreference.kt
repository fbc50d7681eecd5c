/*
 * Boolean preference kept in the given SharedPreferences under one fixed key, which reads false
 * until it is written.
 */
package io.wondrous.sns.consumables.useboost.data

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class UseBoostPreference(preferences: SharedPreferences) : BooleanPreference(
    preferences,
    "PREF_KEY_USE_BOOST",
    false
)
