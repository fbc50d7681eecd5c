package io.wondrous.sns.mysterywheel

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringSetPreference
import javax.inject.Inject

/**
 * The mystery wheel products whose wheel the user asked not to be shown again.
 */
class MysteryWheelDoNotShowPreference @Inject constructor(
    preferences: SharedPreferences
) : StringSetPreference(preferences, KEY) {

    companion object {
        const val KEY = "mystery_wheel_do_not_show_product_ids"
    }
}
