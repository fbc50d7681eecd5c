/*
 * Stores the time of the last completed live video ad under one preference key and reads it
 * against the injected clock. Both readers return 0 when nothing is stored.
 */
package io.wondrous.sns.broadcast.ads

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import javax.inject.Inject
import com.meetme.util.time.SnsClock

class VideoAdCompletedTimePreference @Inject constructor(preferences: SharedPreferences, private val clock: SnsClock) : LongPreference(preferences, "last_live_video_ad_completion") {

    private fun clearPreference() = delete()

    fun lastCompletedTime() = if (isSet()) {
        clock.currentTime() - get()
    } else {
        0L
    }

    fun setCompletedTime() = set(clock.currentTime())

    fun timeLeftIntervalInMillis(intervalInMillis: Long): Long {
        // Example: with an interval of 60000 and an ad completed 20000 ms ago, 40000 is left; if
        // it completed 70000 ms ago, the result is -10000, which is returned as 0.
        val timeLeft = intervalInMillis - (clock.currentTime() - get())

        return if (isSet() && timeLeft > 0) timeLeft else 0L
    }
}
