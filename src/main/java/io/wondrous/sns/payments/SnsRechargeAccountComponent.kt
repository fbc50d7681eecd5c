package io.wondrous.sns.payments

interface SnsRechargeAccountComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: RechargeAccountFragment)
}
