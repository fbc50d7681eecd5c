/*
 * Decides when a join tooltip may appear again by storing the last-shown clock time and comparing
 * elapsed time to an interval in minutes.
 */
package io.wondrous.sns.nextdate.viewer

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.meetme.util.time.SnsClock

open class JoinTooltipPreference @Inject constructor(
    preferences: SharedPreferences,
    private val clock: SnsClock
) : LongPreference(preferences, KEY) {

    companion object {
        const val KEY = "next_date_join_tooltip_last_timestamp"
    }

    /**
     * True when nothing is stored; with interval 5, true again once 300000 ms have passed since
     * updateTooltipTimestamp.
     */
    open fun shouldShow(tooltipIntervalInMinutes: Int) =
        !isSet || (clock.currentTime() - get() >= TimeUnit.MINUTES.toMillis(tooltipIntervalInMinutes.toLong()))

    open fun updateTooltipTimestamp() {
        set(clock.currentTime())
    }
}
