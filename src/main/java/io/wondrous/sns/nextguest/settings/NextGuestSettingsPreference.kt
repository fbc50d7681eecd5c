/*
 * Stores the host's Next Guest round time and allow repeats choices in SharedPreferences under two
 * separate keys, read and written as one Settings value through the ObjectPreference base. Each
 * key can also be cleared on its own, which the matching isSet property then reports as false.
 */
package io.wondrous.sns.nextguest.settings

import android.content.SharedPreferences
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.preference.ObjectPreference
import javax.inject.Inject

/**
 * Persistent storage for the Next Guest round time and allow repeats settings
 */
class NextGuestSettingsPreference @Inject constructor(
    sharedPreferences: SharedPreferences
) : ObjectPreference<NextGuestSettingsPreference.Settings>(sharedPreferences, KEY_NEXT_DATE_FILTERS) {

    fun clearAllowRepeatsPreference() {
        commit(mPreferences.edit().remove(KEY_ALLOW_REPEATS))
    }

    fun clearRoundTimePreference() {
        commit(mPreferences.edit().remove(KEY_ROUND_TIME))
    }

    val isAllowRepeatsPreferenceSet: Boolean
        get() = mPreferences.contains(KEY_ALLOW_REPEATS)
    val isRoundTimePreferenceSet: Boolean
        get() = mPreferences.contains(KEY_ROUND_TIME)

    override fun get(): Settings {
        // A missing round time comes back as -1.
        val roundTime: Int = mPreferences.getInt(KEY_ROUND_TIME, NO_VALUE)
        val allowRepeats: String =
            mPreferences.getString(KEY_ALLOW_REPEATS, NextGuestAllowRepeats.ALL.apiValue)!!
        return Settings(roundTime, allowRepeats)
    }

    override fun set(data: Settings) {
        // Both keys go in one editor, so they are committed together.
        commit(mPreferences.edit().putString(KEY_ALLOW_REPEATS, data.allowRepeats).putInt(KEY_ROUND_TIME, data.roundTime))
    }

    data class Settings(var roundTime: Int, val allowRepeats: String)

    companion object {
        private const val KEY_NEXT_DATE_FILTERS = "next_guest_settings"
        private const val KEY_ROUND_TIME = "next_guest_setting_round_time"
        private const val KEY_ALLOW_REPEATS = "next_guest_setting_allow_repeats"
        private const val NO_VALUE = -1
    }
}
