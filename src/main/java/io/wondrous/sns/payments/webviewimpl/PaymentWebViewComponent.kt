package io.wondrous.sns.payments.webviewimpl

interface PaymentWebViewComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: PaymentWebViewFragment)
}
