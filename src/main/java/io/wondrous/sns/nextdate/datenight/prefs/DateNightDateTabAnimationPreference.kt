package io.wondrous.sns.nextdate.datenight.prefs

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import io.wondrous.sns.preference.GsonPreference
import javax.inject.Inject

/**
 * Preference to keep track of the date tab animation lifecycle
 */
class DateNightDateTabAnimationPreference @Inject constructor(preference: SharedPreferences) :
    GsonPreference<DateNightTabAnimationInfo>(preference,
        "date_night_date_tab_animation", DateNightTabAnimationInfo(),
        TypeToken.get(DateNightTabAnimationInfo::class.java))
