/*
 * Boolean preference under the streamer-bonus key, created with a default value of true.
 */
package io.wondrous.sns.livetools

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class StreamerBonusPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, "KEY_IS_STREAMER_BONUS_NEW", true)
