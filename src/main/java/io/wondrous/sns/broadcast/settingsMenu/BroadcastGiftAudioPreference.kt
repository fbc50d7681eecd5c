/*
 * Keeps the broadcast gift audio on/off setting as a boolean shared preference that defaults to
 * true.
 */
package io.wondrous.sns.broadcast.settingsMenu

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference2

class BroadcastGiftAudioPreference(preferences: SharedPreferences) : BooleanPreference2(preferences, "PREF_KEY_GIFT_AUDIO", true)
