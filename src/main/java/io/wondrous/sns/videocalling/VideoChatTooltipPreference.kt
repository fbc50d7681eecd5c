/*
 * Integer preference holding the video chat tooltip shown count under a fixed key, starting at 0.
 */
package io.wondrous.sns.videocalling

import android.content.SharedPreferences
import io.wondrous.sns.preference.IntegerPreference
import javax.inject.Inject

class VideoChatTooltipPreference @Inject constructor(
    preferences: SharedPreferences
) : IntegerPreference(preferences, "key_video_chat_tooltip_shown_count", 0)
