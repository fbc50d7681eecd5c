/*
 * Persists a string in SharedPreferences under an ETag-named key, defaulting to empty.
 */
package io.wondrous.sns.conversation

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringPreference
import javax.inject.Inject

class ChatGiftsVersionPreference @Inject constructor(pref: SharedPreferences) : StringPreference(pref, "PREF_KEY_CHAT_GIFTS_ETAG", "")
