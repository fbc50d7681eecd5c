package io.wondrous.sns.nextguest

import android.content.SharedPreferences
import com.meetme.util.time.SnsClock
import io.wondrous.sns.preference.LongPreference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Stores when the next guest join tooltip was last shown and tells whether
 * the given interval has passed since then.
 */
open class NextGuestJoinTooltipPreference @Inject constructor(
    preferences: SharedPreferences,
    private val clock: SnsClock
) : LongPreference(preferences, KEY) {

    /**
     * True when no timestamp is stored yet. For an interval of 30 it is true once 1,800,000 ms
     * have passed. If the clock goes back behind the stored time, the difference is negative and
     * the result is false.
     */
    open fun shouldShow(tooltipIntervalInMinutes: Int): Boolean =
        !isSet || clock.currentTime() - get() >= TimeUnit.MINUTES.toMillis(tooltipIntervalInMinutes.toLong())

    /**
     * Call this after the tooltip is shown, or shouldShow keeps returning true.
     */
    open fun updateTooltipTimestamp() {
        set(clock.currentTime())
    }

    companion object {
        const val KEY = "next_guest_join_tooltip_last_timestamp"
    }
}
