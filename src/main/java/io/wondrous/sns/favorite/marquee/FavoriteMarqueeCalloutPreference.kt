/*
 * Stores, as a long preference, when the marquee callout was last seen, and checks that time
 * against an expiry given by the caller.
 */
package io.wondrous.sns.favorite.marquee

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import io.wondrous.sns.util.SnsClock
import javax.inject.Inject

class FavoriteMarqueeCalloutPreference @Inject constructor(
    preferences: SharedPreferences,
    private val clock: SnsClock
) : LongPreference(preferences, "key_favorite_marquee_callout_last_seen") {

    /**
     * The callout counts as expired only when last-seen plus expiryMs is strictly before now; for
     * example, seen at 1000 with an expiry of 500, it is expired from 1501.
     */
    fun isCalloutExpired(expiryMs: Long): Boolean {
        val expiry = get() + expiryMs
        val now = clock.currentTimeMillis()
        return expiry < now
    }

    fun markCalloutSeen() {
        set(clock.currentTimeMillis())
    }
}
