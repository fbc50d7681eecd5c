/*
 * String preference whose key ends with the user id, so each streamer gets a separate stored
 * end-time entry.
 */
package io.wondrous.sns.chat.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringPreference

class SnsStreamerFirstGiftMessageDecorationEndTimePreference(preferences: SharedPreferences, userId: String)
    : StringPreference(preferences, "first_gift_message_decoration_end_time_for_streamer:$userId") {

}
