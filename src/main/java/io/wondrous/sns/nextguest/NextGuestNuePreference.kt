package io.wondrous.sns.nextguest

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

/**
 * Set once the next guest new user experience has been shown.
 */
class NextGuestNuePreference @Inject constructor(
    preferences: SharedPreferences
) : BooleanPreference(preferences, KEY) {

    companion object {
        const val KEY = "next_guest_nue_shown"
    }
}
