/*
 * Maps a payment type to the screen that handles it and returns null for any other type; only the
 * Google screen uses the field-injected context, which must be set before createScreen is called.
 */
package io.wondrous.sns.payments.common

import android.content.Context
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.PaymentScreen
import io.wondrous.sns.payments.creditcard.CreditCardPaymentScreen
import io.wondrous.sns.payments.google.GooglePaymentScreen
import io.wondrous.sns.payments.paypal.PayPalPaymentScreen
import javax.inject.Inject

class DefaultPaymentScreenFactory @Inject constructor() : PaymentScreen.Factory {

    @Inject
    lateinit var context: Context

    override fun createScreen(type: PaymentType): PaymentScreen? {
        return when (type) {
            PaymentType.CREDIT_CARD -> CreditCardPaymentScreen()
            PaymentType.PAYPAL -> PayPalPaymentScreen()
            PaymentType.GOOGLE -> GooglePaymentScreen(context)
            else -> null
        }
    }
}
