package io.wondrous.sns.followers.notifications

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Whether the favorites notification menu tooltip has been shown to the given user; each user has
 * a key of their own.
 */
class FavoritesNotificationMenuTooltipShownPreference(preferences: SharedPreferences, userId: String) :
    BooleanPreference(preferences, "favorites_notification_menu_tooltip_shown_$userId")
