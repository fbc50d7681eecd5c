package io.wondrous.sns.payments

import androidx.lifecycle.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference

/**
 * The recharge screen's state, over the config, the payment type last chosen and the app.
 */
class RechargeAccountViewModel(
    private val configRepository: ConfigRepository,
    private val lastSelectedPaymentTypePreference: LastSelectedPaymentTypePreference,
    private val snsAppSpecifics: SnsAppSpecifics
) : ViewModel() {

    /**
     * The way of paying last chosen; Google Play until one is chosen.
     */
    val selectedPaymentType: PaymentType
        get() = PaymentType.values().firstOrNull { it.name == lastSelectedPaymentTypePreference.get() }
            ?: PaymentType.GOOGLE

    /**
     * Remembers [type] as the way of paying to show next time.
     */
    fun selectPaymentType(type: PaymentType) {
        lastSelectedPaymentTypePreference.set(type.name)
    }
}
