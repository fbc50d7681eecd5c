package io.wondrous.sns.payments.google

import android.content.Context
import android.os.Bundle
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.common.PaymentFragment

/**
 * The Google Play way of paying on the recharge screen, made with the app context.
 */
class GooglePaymentScreen(val context: Context) : PaymentScreen {

    override fun createFragment(bundle: Bundle?): PaymentFragment =
            GooglePaymentFragment().apply { arguments = bundle }

    override val iconRes: Int = R.drawable.ic_recharge_google

    override val labelRes: Int = R.string.sns_google_play

    override val continueLabelRes: Int = R.string.sns_recharge_continue

    override fun type(): PaymentType = PaymentType.GOOGLE
}
