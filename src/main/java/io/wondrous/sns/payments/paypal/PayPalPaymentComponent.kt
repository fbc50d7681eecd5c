package io.wondrous.sns.payments.paypal

interface PayPalPaymentComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: PayPalPaymentFragment)
}
