package io.wondrous.sns.streamer.effects

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Whether the streamer has touch-up selected, under the key the broadcast screen reads it from.
 */
class StreamerTouchUpSelectedPreference(preferences: SharedPreferences) :
    BooleanPreference(preferences, "pref_key_is_touch_up_selected")
