/*
 * Holds three nullable boolean overrides for the CCPA settings. Each one is stored in a private
 * shared-preferences file under its own key and is null when nothing has been stored for it.
 */
package com.lantabex.ads.privacy

import android.content.Context
import android.content.SharedPreferences
import com.lantabex.ads.TmgAds
import com.lantabex.ads.utils.LazyVarBooleanPreference

/**
 * This class is a static way for the CCPA classes to know about the overrides.
 */
object CcpaOverrides {
    private val sharedPrefs: SharedPreferences = TmgAds.appContext.getSharedPreferences("tmg.ads.internal.tools", Context.MODE_PRIVATE)
    /**
     * A single editor is created once and passed to every delegate below.
     */
    private val sharedPrefsEditor = sharedPrefs.edit()

    var applies by LazyVarBooleanPreference(sharedPrefs, sharedPrefsEditor, default = null, key = "ccpaAppliesOverride")
    var optedOut by LazyVarBooleanPreference(sharedPrefs, sharedPrefsEditor, default = null, key = "ccpaOptedOutOverride")
    var explicitNoticeGiven by LazyVarBooleanPreference(sharedPrefs, sharedPrefsEditor, default = null, key = "ccpaExplicitNoticeGivenOverride")
}
