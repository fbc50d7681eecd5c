/*
 * A Dagger module for the payment screens: it binds the PaymentScreen.Factory interface to
 * DefaultPaymentScreenFactory and supplies two view models scoped to a Fragment.
 */
package io.wondrous.sns.payments.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import dagger.Binds;
import dagger.Provides;

import io.wondrous.sns.di.TypedViewModelFactory;
import com.selvetor.di.viewmodel.ViewModel;
import io.wondrous.sns.payments.PaymentScreen;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;
import io.wondrous.sns.payments.RechargeAccountViewModel;
import io.wondrous.sns.payments.common.DefaultPaymentScreenFactory;

@dagger.Module
public abstract class SnsPaymentsModule {

    @Binds
    public abstract PaymentScreen.Factory bindPaymentScreenFactory(DefaultPaymentScreenFactory factory);

    /**
     * ViewModelProviders returns the view model already stored for this fragment if there is one,
     * and only otherwise asks the typed factory to create it, so repeated provisions for the same
     * fragment share one instance.
     */
    @Provides @ViewModel
    public static RechargeAccountViewModel provideRechargeAccountViewModel(Fragment fragment, TypedViewModelFactory<RechargeAccountViewModel> factory) {
        return ViewModelProviders.of(fragment, factory).get(RechargeAccountViewModel.class);
    }

    @Provides @ViewModel
    public static PaymentsViewModel providePaymentsViewModel(Fragment fragment, TypedViewModelFactory<PaymentsViewModel> factory) {
        return ViewModelProviders.of(fragment, factory).get(PaymentsViewModel.class);
    }
}
