package io.wondrous.sns.payments.nativeimpl;

import io.wondrous.sns.payments.common.PaymentFragment;

/**
 * Sets the view model of a native payment fragment for its component.
 */
public final class PaymentsFragmentInjector {

    private PaymentsFragmentInjector() {
    }

    public static void injectViewModel(PaymentFragment instance, PaymentsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void inject(PaymentFragment instance, PaymentsViewModel viewModel) {
        injectViewModel(instance, viewModel);
    }
}
