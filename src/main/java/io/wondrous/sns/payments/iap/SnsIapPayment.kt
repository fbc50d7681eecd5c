/*
 * Dagger wiring for the in-app-purchase payment screen. The subcomponent injects an
 * IapPaymentFragment, and the module binds PaymentType to the fixed value IAP. It also supplies a
 * PaymentsViewModel built by the typed factory.
 */
package io.wondrous.sns.payments.iap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel
import dagger.Provides
import dagger.Subcomponent

interface SnsIapPayment {

    @Subcomponent
    interface Component {

        fun inject(fragment: IapPaymentFragment)
    }

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun providePaymentType(): PaymentType = PaymentType.IAP

        /**
         * ViewModelProviders scopes the view model to the fragment, so repeated injection into the
         * same fragment gets the same instance.
         */
        @JvmStatic
        @Provides
        @ViewModel
        fun providesViewModel(fragment: Fragment, factory: TypedViewModelFactory<PaymentsViewModel>): PaymentsViewModel =
            ViewModelProviders.of(fragment, factory)[PaymentsViewModel::class.java]
    }
}
