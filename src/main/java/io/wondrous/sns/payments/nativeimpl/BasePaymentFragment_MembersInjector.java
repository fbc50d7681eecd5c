package io.wondrous.sns.payments.nativeimpl;

/**
 * Sets the view model that the native payment fragments share from their base.
 */
public final class BasePaymentFragment_MembersInjector {

    private BasePaymentFragment_MembersInjector() {
    }

    public static void injectViewModel(PaymentFragment instance, PaymentsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
