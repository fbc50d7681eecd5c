/*
 * Supplies the PaymentsViewModel for the PayPal package from a ViewModelProvider owned by the
 * given fragment. The factory creates it only on that fragment's first request, and later calls
 * return the same instance.
 */
package io.wondrous.sns.payments.paypal;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import dagger.internal.Preconditions;

/**
 * The payment screen's view model, scoped to the given fragment.
 */
public final class PayPalPaymentViewModelFactory {

    private PayPalPaymentViewModelFactory() {
    }

    public static PaymentsViewModel create(Fragment fragment, ViewModelAssistedFactory factory) {
        PaymentsViewModel viewModel = new ViewModelProvider(fragment, factory).get(PaymentsViewModel.class);
        // Throws NullPointerException if the provider gave null, as a Dagger provides method
        // would.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
