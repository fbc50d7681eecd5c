package io.wondrous.sns.payments.google

import android.content.Context
import io.wondrous.sns.di.GooglePaymentComponentImpl
import io.wondrous.sns.payments.common.PaymentFragment

class GooglePaymentFragment : PaymentFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen's payment component is made from the app's and this fragment's components.
        val component = fragmentComponent()
        GooglePaymentComponentImpl(component.snsComponent, component).inject(this)
    }
}
