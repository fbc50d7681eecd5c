/*
 * Boolean preference under its own fixed key, reading as true until set.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

internal class BroadcastGiftAudioPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, "PREF_KEY_GIFT_AUDIO", true)
