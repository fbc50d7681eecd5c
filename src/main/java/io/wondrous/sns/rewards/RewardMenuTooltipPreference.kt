/*
 * Stores when the rewards tooltip was last shown: -1 means disabled and 0 counts as not yet shown.
 */
package io.wondrous.sns.rewards

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import com.meetme.util.time.SnsClock

class RewardMenuTooltipPreference(
    preferences: SharedPreferences,
    private val clock: SnsClock
) : LongPreference(preferences, "rewards_tooltip_shown_timestamp") {

    fun disable() {
        set(-1L)
    }
    fun save() = set(clock.currentTime())
    /**
     * Example: saved at 1000 and now 4000 with hardDismissMilliseconds 5000 gives 3000 < 5000, so
     * the tooltip shows.
     */
    fun shouldShowToolTip(data: TooltipData) = get() != -1L && data.shouldShow && (get() == 0L || clock.currentTime() - get() < data.hardDismissMilliseconds)
}
