/*
 * Battles viewer overflow menu items as a string list preference; saved values are lost if this
 * key changes.
 */
package io.wondrous.sns.battles.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringListPreference

class BattlesViewerOverflowMenuItemsPreference(preferences: SharedPreferences) :
        StringListPreference(preferences, "PREF_KEY_BATTLES_VIEWER_OVERFLOW_MENU_ITEMS")
