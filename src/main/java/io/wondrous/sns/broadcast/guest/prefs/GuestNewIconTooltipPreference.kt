/*
 * Holds a single boolean, defaulting to false, under its own fixed key in the injected
 * SharedPreferences.
 */
package io.wondrous.sns.broadcast.guest.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

class GuestNewIconTooltipPreference @Inject constructor(preferences: SharedPreferences) : BooleanPreference(preferences, "key_guest_has_seen_new_icon_tooltip", false)
