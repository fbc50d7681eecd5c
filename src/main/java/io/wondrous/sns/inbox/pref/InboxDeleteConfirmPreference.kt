/*
 * Stores one boolean in the given SharedPreferences under the key PREF_KEY_INBOX_CONFIRM_DELETE,
 * with the reading and writing done by BooleanPreference.
 */
package io.wondrous.sns.inbox.pref

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

class InboxDeleteConfirmPreference(preferences: SharedPreferences)
    : BooleanPreference(preferences, "PREF_KEY_INBOX_CONFIRM_DELETE")
