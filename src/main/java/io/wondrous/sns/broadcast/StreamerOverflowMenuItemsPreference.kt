/*
 * String-list preference keeping streamer overflow menu items under a fixed key, using the base
 * class default.
 */
package io.wondrous.sns.broadcast

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

internal class StreamerOverflowMenuItemsPreference(preferences: SharedPreferences) :
    StringListPreference(
        preferences,
        key = "PREF_KEY_STREAMERS_OVERFLOW_MENU_ITEMS"
    )
