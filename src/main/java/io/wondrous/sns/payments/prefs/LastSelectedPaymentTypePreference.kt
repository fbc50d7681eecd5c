package io.wondrous.sns.payments.prefs

import android.content.SharedPreferences
import io.wondrous.sns.preference.StringPreference
import javax.inject.Inject

/**
 * The name of the payment type last selected; null until one is selected.
 */
class LastSelectedPaymentTypePreference @Inject constructor(
    preferences: SharedPreferences
) : StringPreference(preferences, KEY, null) {

    companion object {
        const val KEY = "last_selected_payment_type"
    }
}
