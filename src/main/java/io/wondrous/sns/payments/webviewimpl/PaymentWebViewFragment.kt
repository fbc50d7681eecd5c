package io.wondrous.sns.payments.webviewimpl

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Inject

/**
 * The web view payment screen; its arguments carry the PaymentType under "args:payment_type", as
 * SnsWebViewPayment.Module reads it, and SnsWebViewPayment.Component injects it.
 */
class PaymentWebViewFragment : Fragment() {

    @field:ViewModel
    @Inject
    lateinit var viewModel: PaymentWebViewViewModel
}
