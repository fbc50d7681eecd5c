/*
 * Lists the payment sub-components, one for each way to pay: credit card, Google, IAP, PayPal and
 * web view. Each returned component injects its own payment fragment. SnsPayment.Component extends
 * this interface as a Dagger subcomponent.
 */
package io.wondrous.sns.payments

import io.wondrous.sns.payments.creditcard.CreditCardPaymentComponent
import io.wondrous.sns.payments.google.GooglePaymentComponent
import io.wondrous.sns.payments.iap.IapPaymentComponent
import io.wondrous.sns.payments.paypal.PayPalPaymentComponent
import io.wondrous.sns.payments.webviewimpl.PaymentWebViewComponent

/**
 * The components of the payment screens, one for each way to pay.
 */
interface PaymentComponent {

    fun creditCardComponent(): CreditCardPaymentComponent

    fun googleComponent(): GooglePaymentComponent

    fun iapComponent(): IapPaymentComponent

    fun payPalComponent(): PayPalPaymentComponent

    fun webViewComponent(): PaymentWebViewComponent
}
