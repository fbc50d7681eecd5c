package io.wondrous.sns.payments

import android.content.Context
import io.wondrous.sns.payments.common.DefaultPaymentScreenFactory
import io.wondrous.sns.payments.common.DefaultPaymentScreenFactory_MembersInjector

object PaymentScreenFactories {

    /**
     * The recharge screen's ways of paying: a [DefaultPaymentScreenFactory] with [context] injected,
     * so its Google Play screen can be made.
     */
    @JvmStatic
    fun paymentScreenFactory(context: Context): PaymentScreen.Factory =
        DefaultPaymentScreenFactory().also { DefaultPaymentScreenFactory_MembersInjector.injectContext(it, context) }
}
