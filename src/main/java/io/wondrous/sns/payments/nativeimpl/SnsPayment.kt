package io.wondrous.sns.payments.nativeimpl

import dagger.Subcomponent
import io.wondrous.sns.payments.PaymentComponent

interface SnsPayment {

    /**
     * The payment screens' components, one for each way to pay.
     */
    @Subcomponent
    interface Component : PaymentComponent
}
