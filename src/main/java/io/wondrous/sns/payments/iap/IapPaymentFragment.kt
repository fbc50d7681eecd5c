package io.wondrous.sns.payments.iap

import android.content.Context
import io.wondrous.sns.di.IapPaymentComponentImpl
import io.wondrous.sns.payments.common.PaymentFragment

class IapPaymentFragment : PaymentFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen's payment component is made from the app's and this fragment's components.
        val component = fragmentComponent()
        IapPaymentComponentImpl(component.snsComponent, component).inject(this)
    }
}
