package io.wondrous.sns.nextdate.streamer

import android.content.SharedPreferences

/**
 * The streamer's next-date filter choice, kept in the shared "PreferenceHelper" file.
 */
class StreamerNextDateFilterPreference(private val preferences: SharedPreferences)
