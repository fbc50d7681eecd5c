package io.wondrous.sns.followers.notifications

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference

/**
 * When the current show-then-hide cycle of the favorites tab nag card began; 0 when none has.
 */
class FavoritesTabNagCardCycleStartPreference(preferences: SharedPreferences) :
    LongPreference(preferences, "favorites_tab_nag_card_cycle_start")
