package io.wondrous.sns.payments.iap

interface IapPaymentComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: IapPaymentFragment)
}
