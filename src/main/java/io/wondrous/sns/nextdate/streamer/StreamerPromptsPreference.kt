/*
 * Keeps a streamer's prompt set in shared preferences as three separate keys: locale language,
 * prompt strings and load time. clearPromptsIfNeeded wipes all three when they are stale, so
 * calling it before isPromptsPreferenceSet makes a locale change or an expired interval report the
 * set as absent.
 */
package io.wondrous.sns.nextdate.streamer

import android.content.SharedPreferences
import io.wondrous.sns.preference.ObjectPreference
import java.util.Locale
import javax.inject.Inject
import com.meetme.util.time.SnsClock

class StreamerPromptsPreference @Inject constructor(
    sharedPreferences: SharedPreferences,
    private val clock: SnsClock
) : ObjectPreference<PromptsData>(sharedPreferences, "next_date_streamer_prompts") {

    companion object {
        private const val KEY_LOCALE_LANGUAGE =
            "next_date_streamer_prompts_locale_language"
        private const val KEY_PROMPTS_SET = "next_date_streamer_prompts_set"
        private const val KEY_TIME_LOADED = "next_date_streamer_prompts_time_loaded"
        const val DEFAULT_TIMESTAMP = 0L
    }

    fun clearPromptsIfNeeded(intervalInMillis: Long) {
        val promptsData = get()
        // Clears when the stored language differs from the device's. With nothing stored, get()
        // returns English, so an English device with empty prefs passes this test. The age test
        // also needs the set key present: loaded at 1000 ms, now 5000 ms and interval 4000 ms
        // gives 4000 ≥ 4000, which clears.
        if (promptsData.localeLanguage != Locale.getDefault().language ||
            (mPreferences.contains(KEY_PROMPTS_SET) &&
                    (clock.currentTime() - promptsData.timeLoaded) >= intervalInMillis)
        ) {
            commit(
                mPreferences.edit()
                    .remove(KEY_LOCALE_LANGUAGE)
                    .remove(KEY_PROMPTS_SET)
                    .remove(KEY_TIME_LOADED)
            )
        }
    }


    fun isPromptsPreferenceSet(): Boolean {
        return mPreferences.contains(KEY_LOCALE_LANGUAGE) && mPreferences.contains(KEY_PROMPTS_SET)
    }

    /**
     * Missing keys fall back to English, an empty set and timestamp 0.
     */
    override fun get(): PromptsData =
        PromptsData(
            mPreferences.getString(KEY_LOCALE_LANGUAGE, Locale.ENGLISH.language),
            mPreferences.getStringSet(KEY_PROMPTS_SET, emptySet()),
            mPreferences.getLong(KEY_TIME_LOADED, DEFAULT_TIMESTAMP)
        )

    override fun set(data: PromptsData) {
        commit(
            mPreferences.edit()
                .putString(KEY_LOCALE_LANGUAGE, data.localeLanguage)
                .putStringSet(KEY_PROMPTS_SET, data.promptsSet)
                .putLong(KEY_TIME_LOADED, data.timeLoaded)
        )
    }

}
