package io.wondrous.sns.payments.paypal

import android.content.Context
import io.wondrous.sns.di.PayPalPaymentComponentImpl
import io.wondrous.sns.payments.common.PaymentFragment

class PayPalPaymentFragment : PaymentFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen's payment component is made from the app's and this fragment's components.
        val component = fragmentComponent()
        PayPalPaymentComponentImpl(component.snsComponent, component).inject(this)
    }
}
