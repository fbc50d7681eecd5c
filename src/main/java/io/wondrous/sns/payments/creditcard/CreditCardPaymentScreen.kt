/*
 * Describes the credit card payment option. It supplies the fragment that runs the flow, with the
 * caller's bundle attached as its arguments, along with the option's icon and labels, and it
 * reports PaymentType.CREDIT_CARD as its type.
 */
package io.wondrous.sns.payments.creditcard

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.common.PaymentFragment

class CreditCardPaymentScreen : PaymentScreen {
    /**
     * Each call creates a new fragment.
     */
    override fun createFragment(bundle: Bundle?): PaymentFragment =
            CreditCardPaymentFragment().apply { arguments = bundle }

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_recharge_credit

    @StringRes
    override val labelRes: Int = R.string.sns_credit_card

    @StringRes
    override val continueLabelRes: Int = R.string.sns_recharge_continue

    override fun type(): PaymentType = PaymentType.CREDIT_CARD
}
