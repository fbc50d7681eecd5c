/*
 * Describes PayPal as a recharge payment option. It gives PayPalPaymentFragment to take the
 * payment, a PayPal icon and label, and the continue label that GooglePaymentScreen also uses.
 */
package io.wondrous.sns.payments.paypal

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.common.PaymentFragment

/**
 * The PayPal way of paying on the recharge screen.
 */
class PayPalPaymentScreen : PaymentScreen {

    /**
     * Each call builds a new fragment and sets the bundle as its arguments unchanged, null
     * included.
     */
    override fun createFragment(bundle: Bundle?): PaymentFragment =
            PayPalPaymentFragment().apply { arguments = bundle }

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_recharge_paypal

    @StringRes
    override val labelRes: Int = R.string.sns_paypal

    @StringRes
    override val continueLabelRes: Int = R.string.sns_recharge_continue

    override fun type(): PaymentType = PaymentType.PAYPAL
}
