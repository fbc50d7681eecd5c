package io.wondrous.sns.followers.notifications

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Whether the favorites notification icon tooltip for the disabled state (app notifications off)
 * has been shown to the given user; each user has a key of their own.
 */
class FavoritesNotificationIconDisabledTooltipShownPreference(preferences: SharedPreferences, userId: String) :
    BooleanPreference(preferences, "favorites_notification_icon_disabled_tooltip_shown_$userId")
