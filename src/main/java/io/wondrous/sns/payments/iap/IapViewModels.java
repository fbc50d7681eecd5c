/*
 * Supplies the PaymentsViewModel for the IAP package, using the given fragment as the
 * ViewModelProvider owner. A repeat call on the same fragment returns the kept instance without
 * using the factory.
 */
package io.wondrous.sns.payments.iap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import dagger.internal.Preconditions;

/**
 * The payment screen's view model, scoped to the given fragment.
 */
public final class IapViewModels {

    private IapViewModels() {
    }

    public static PaymentsViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory factory) {
        PaymentsViewModel viewModel = new ViewModelProvider(fragment, factory).get(PaymentsViewModel.class);
        // Throws NullPointerException if the provider gave null, as a Dagger provides method
        // would.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
