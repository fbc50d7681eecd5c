package io.wondrous.sns.ui

import android.content.SharedPreferences
import com.meetme.util.time.SnsClock

/**
 * Holds the preferences and the clock of the lo-fi animation message setting.
 */
class LoFiAnimationMessagePreferenceHelper(
    private val preferences: SharedPreferences,
    private val clock: SnsClock
)
