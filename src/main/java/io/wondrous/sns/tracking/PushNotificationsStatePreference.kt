package io.wondrous.sns.tracking

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference2

/**
 * The last push notifications state tracked for [userId].
 */
class PushNotificationsStatePreference(preferences: SharedPreferences, userId: String) :
    BooleanPreference2(preferences, "PREF_KEY_PUSH_NOTIFICATIONS_STATE_$userId", false)
