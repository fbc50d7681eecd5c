/*
 * Stores whether video call airbrush is enabled, under a fixed key in the injected
 * SharedPreferences, and defaults to true when no value is set.
 */
package io.wondrous.sns.videocalling

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class VideoCallAirbrushEnabledPreference @Inject constructor(
    preferences: SharedPreferences
) : BooleanPreference(
    preferences,
    "videocall.airbrush.enabled",
    DEFAULT_ENABLED
) {
    companion object {
        private const val DEFAULT_ENABLED = true
    }
}
