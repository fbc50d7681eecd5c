/*
 * Fills four fields of an existing PaymentFragment, either all at once from the provider fields in
 * injectMembers or one at a time through static methods that take ready values.
 */
package io.wondrous.sns.payments.common;

import dagger.MembersInjector;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.paging.PagedDataSource;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import javax.inject.Provider;

/**
 * Assigns PaymentFragment's viewModel, appSpecifics, economyManager and factory from their
 * providers.
 */
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  /**
   * Typed to the nativeimpl PaymentsViewModel, not the PaymentsViewModel in the payments package.
   */
  public Provider<PaymentsViewModel> viewModelProvider;

  public Provider<SnsAppSpecifics> appSpecificsProvider;

  public Provider<EconomyManager> economyManagerProvider;

  /**
   * Its type has String and PaymentProduct parameters, matching the PaymentFragment.factory field
   * that injectFactory assigns.
   */
  public Provider<PagedDataSource.Factory<String, PaymentProduct>> factoryProvider;

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Takes a value from each provider on each call and throws NullPointerException if a
    // provider is unassigned.
    injectViewModel(instance, viewModelProvider.get());
    // Fields are set in declaration order, so if a later provider throws, the fields set before it
    // stay assigned and the rest keep their old values.
    injectAppSpecifics(instance, appSpecificsProvider.get());
    injectEconomyManager(instance, economyManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectViewModel(PaymentFragment instance, PaymentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppSpecifics(PaymentFragment instance, SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectEconomyManager(PaymentFragment instance, EconomyManager economyManager) {
    instance.economyManager = economyManager;
  }

  public static void injectFactory(
      PaymentFragment instance, PagedDataSource.Factory<String, PaymentProduct> factory) {
    instance.factory = factory;
  }
}
