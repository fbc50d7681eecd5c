package io.wondrous.sns.goals

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Whether the goals tooltip of the streamer menu was shown, stored under
 * PREF_KEY_GOALS_STREAMER_MENU_TOOLTIP.
 */
class GoalsStreamerMenuTooltipPreference(preferences: SharedPreferences) :
        BooleanPreference(preferences, "PREF_KEY_GOALS_STREAMER_MENU_TOOLTIP", false)
