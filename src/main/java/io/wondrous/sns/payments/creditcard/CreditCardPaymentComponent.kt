package io.wondrous.sns.payments.creditcard

interface CreditCardPaymentComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: CreditCardPaymentFragment)
}
