package io.wondrous.sns.liveonboarding.viewer.cooldown

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference

/**
 * Stores, for one user, when the paused viewer onboarding may resume: 0 for no pause,
 * Long.MAX_VALUE once the onboarding is finished.
 */
class ViewerFirstGiftCooldownPreference(
    preferences: SharedPreferences,
    userId: String
) : LongPreference(preferences, "$KEY_PREFIX$userId") {

    companion object {
        private const val KEY_PREFIX = "viewer_first_gift_cooldown_end_time_"
    }
}
