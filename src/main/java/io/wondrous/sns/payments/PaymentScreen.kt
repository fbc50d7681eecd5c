package io.wondrous.sns.payments

import android.os.Bundle
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.common.PaymentFragment

/**
 * One way of paying on the recharge screen: its icon and labels, and the fragment that takes the payment.
 */
interface PaymentScreen {

    fun createFragment(bundle: Bundle?): PaymentFragment

    val iconRes: Int

    val labelRes: Int

    val continueLabelRes: Int

    fun type(): PaymentType

    interface Factory {
        fun createScreen(type: PaymentType): PaymentScreen?
    }
}
