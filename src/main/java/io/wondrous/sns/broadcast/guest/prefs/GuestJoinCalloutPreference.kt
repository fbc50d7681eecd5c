/*
 * Stores one boolean, false until set, under a fixed key in the injected SharedPreferences.
 */
package io.wondrous.sns.broadcast.guest.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class GuestJoinCalloutPreference @Inject constructor(preferences: SharedPreferences) : BooleanPreference(preferences, "PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE", false)
