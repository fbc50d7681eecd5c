package io.wondrous.sns.payments.prefs

import android.content.SharedPreferences
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.preference.StringPreference
import javax.inject.Inject

/**
 * The id of the product last selected for the payment type; null until one is selected.
 */
class LastSelectedProductIdPreference @Inject constructor(
    preferences: SharedPreferences,
    paymentType: PaymentType
) : StringPreference(preferences, KEY_PREFIX + paymentType.name, null) {

    companion object {
        const val KEY_PREFIX = "last_selected_product_id_"
    }
}
