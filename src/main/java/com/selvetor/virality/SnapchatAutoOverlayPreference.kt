/*
 * Stores when the overlay was last shown in one long preference and decides from elapsed clock
 * time whether it may be shown again.
 */
package com.selvetor.virality

import android.content.SharedPreferences

import com.meetme.util.time.SnsClock

import io.wondrous.sns.preference.LongPreference

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SnapchatAutoOverlayPreference @Inject constructor(
        preferences: SharedPreferences,
        private val clock: SnsClock
) : LongPreference(preferences, "last_auto_snapchat_overlay") {

    fun shouldShow(frequencyInMinutes: Int): Boolean {
        if (frequencyInMinutes <= 0) {
            // frequency was negative or zero so the overlay should not be shown automatically
            return false
        }
        val delayInMilis = TimeUnit.MINUTES.toMillis(frequencyInMinutes.toLong())
        val dif = clock.currentTime() - get()
        // With a frequency of 30 the delay is 1,800,000 ms, so showing is allowed once at least
        // that much time has passed since the stored time.
        return dif >= delayInMilis
    }

    fun shown() {
        set(clock.currentTime())
    }
}
