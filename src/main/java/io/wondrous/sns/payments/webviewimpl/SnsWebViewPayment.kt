/*
 * Dagger wiring for the web-view payment screen. The subcomponent injects a
 * PaymentWebViewFragment, and the module reads the payment type from that fragment's arguments and
 * supplies a fragment-scoped PaymentWebViewViewModel from the typed factory.
 */
package io.wondrous.sns.payments.webviewimpl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.payments.PaymentType
import dagger.Provides
import dagger.Subcomponent

interface SnsWebViewPayment {

    @Subcomponent
    interface Component {

        fun inject(paymentWebViewFragment: PaymentWebViewFragment)
    }

    @dagger.Module
    class Module {

        /**
         * requireArguments throws when the fragment has no arguments, and a missing or
         * non-PaymentType value under "args:payment_type" makes the cast fail during injection.
         */
        @Provides
        fun providesPaymentType(fragment: Fragment) = fragment.requireArguments().getSerializable("args:payment_type") as PaymentType

        @Provides
        @ViewModel
        fun providesViewModel(fragment: Fragment, factory: TypedViewModelFactory<PaymentWebViewViewModel>): PaymentWebViewViewModel =
            ViewModelProviders.of(fragment, factory).get(PaymentWebViewViewModel::class.java)
    }
}
