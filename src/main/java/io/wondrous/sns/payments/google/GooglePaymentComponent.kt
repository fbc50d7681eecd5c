package io.wondrous.sns.payments.google

interface GooglePaymentComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: GooglePaymentFragment)

    fun inject(fragment: GooglePaymentSelectorFragment)
}
