/*
 * A boolean preference kept in the injected SharedPreferences under one fixed key, defaulting to
 * false until it is set.
 */
package sns.bingo.icon

import android.content.SharedPreferences
import io.wondrous.sns.preference.BooleanPreference
import javax.inject.Inject

internal class BingoTooltipViewedPreference @Inject constructor(preferences: SharedPreferences) :
    BooleanPreference(
        preferences,
        "pref_gift_bingo_tooltip_viewed", false
    )
