/*
 * Top-picks match list with an expiry time; hoursRemaining measures it against the current clock.
 */
package io.wondrous.sns.data.model.toppicks

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.round

data class TopPicksMatches(
    val matches: List<TopPickedUser>,
    val expirationDate: Date
) {
    /**
     * Truncates to whole minutes, then rounds to hours, so 100 minutes gives 2; the result goes
     * negative after expiry.
     */
    fun hoursRemaining(): Int {
        val diffInMillis = expirationDate.time - Date().time
        return round(TimeUnit.MILLISECONDS.toMinutes(diffInMillis) / MINUTES_PER_HOUR).toInt()
    }

    companion object {
        const val MINUTES_PER_HOUR = 60f
    }
}
