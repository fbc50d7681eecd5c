/*
 * Keeps the clock's time of the last pledge in shared preferences; the interstitial and the
 * start-time preference read it to pick and time the wait.
 */
package com.selvetor.safety

import android.content.SharedPreferences
import com.meetme.util.time.SnsClock

/**
 * When the user last took the safety pledge; 0 when never.
 */
class SafetyPledgeSeenPreference(
    private val preferences: SharedPreferences,
    private val clock: SnsClock
) {

    fun lastSeen(): Long = preferences.getLong(KEY_LAST_SEEN, 0L)

    fun markSeen() {
        preferences.edit().putLong(KEY_LAST_SEEN, clock.currentTime()).apply()
    }

    private companion object {
        const val KEY_LAST_SEEN = "sns_safety_pledge_last_seen"
    }
}
