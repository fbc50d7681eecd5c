/*
 * Boolean preference stored under PREF_KEY_SHOUTOUTS_TOOLTIP_SHOWN in the given SharedPreferences,
 * with false passed as its default.
 */
package io.wondrous.sns.chat.shoutouts

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class ShoutoutsTooltipShownPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, "PREF_KEY_SHOUTOUTS_TOOLTIP_SHOWN", false)
