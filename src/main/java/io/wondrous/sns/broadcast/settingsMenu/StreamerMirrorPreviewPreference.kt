/*
 * Keeps the streamer's mirror preview setting as a boolean shared preference that defaults to
 * false.
 */
package io.wondrous.sns.broadcast.settingsMenu

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference2

class StreamerMirrorPreviewPreference(preferences: SharedPreferences) : BooleanPreference2(preferences, "PREF_KEY_STREAM_MIRROR", false)
