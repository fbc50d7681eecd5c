package com.selvetor.safety

import android.content.SharedPreferences
import com.meetme.util.time.SnsClock

/**
 * From when the wait for the next safety pledge counts: the last pledge, or before any, the first
 * time the pledge was asked about.
 */
class SafetyPledgeStartTimePreference(
    private val preferences: SharedPreferences,
    private val seenPreference: SafetyPledgeSeenPreference,
    private val clock: SnsClock
) {

    fun startTime(): Long {
        val lastSeen = seenPreference.lastSeen()
        if (lastSeen > 0L) return lastSeen
        val firstAsked = preferences.getLong(KEY_FIRST_ASKED, 0L)
        if (firstAsked > 0L) return firstAsked
        return clock.currentTime().also { preferences.edit().putLong(KEY_FIRST_ASKED, it).apply() }
    }

    /** Whether [millis] have passed since the start time. */
    fun hasPassed(millis: Long): Boolean = clock.currentTime() - startTime() >= millis

    private companion object {
        const val KEY_FIRST_ASKED = "sns_safety_pledge_first_asked"
    }
}
