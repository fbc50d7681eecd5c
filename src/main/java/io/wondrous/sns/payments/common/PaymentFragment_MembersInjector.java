package io.wondrous.sns.payments.common;

import dagger.MembersInjector;

import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import javax.inject.Provider;

/**
 * Assigns PaymentFragment.viewModel from viewModelProvider.
 */
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  public Provider<PaymentsViewModel> viewModelProvider;

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Takes a value from viewModelProvider on each call and throws NullPointerException if the
    // provider is unassigned.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentFragment instance, PaymentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
