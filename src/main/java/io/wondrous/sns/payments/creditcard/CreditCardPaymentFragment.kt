package io.wondrous.sns.payments.creditcard

import android.content.Context
import io.wondrous.sns.di.CreditCardPaymentComponentImpl
import io.wondrous.sns.payments.common.PaymentFragment

class CreditCardPaymentFragment : PaymentFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen's payment component is made from the app's and this fragment's components.
        val component = fragmentComponent()
        CreditCardPaymentComponentImpl(component.snsComponent, component).inject(this)
    }
}
