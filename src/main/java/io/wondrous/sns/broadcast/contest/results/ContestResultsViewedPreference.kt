package io.wondrous.sns.broadcast.contest.results

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference

/**
 * Whether the contest results were viewed, stored under PREF_KEY_CONTEST_RESULTS_VIEWED.
 */
class ContestResultsViewedPreference(preferences: SharedPreferences) :
        BooleanPreference(preferences, "PREF_KEY_CONTEST_RESULTS_VIEWED", false)
