/*
 * Supplies a CreditCardPayment to Dagger by handing the Fragment and VipJoinParams from its two
 * providers to VipJoinModule.provideCreditCardPayment.
 */
package com.obbevio.vip.join;

import androidx.fragment.app.Fragment;

import com.obbevio.vip.payment.intercator.CreditCardPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvideCreditCardOverviewPaymentFactory implements Factory<CreditCardPayment> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<VipJoinParams> paramsProvider;

  public VipJoinInject_VipJoinModule_ProvideCreditCardOverviewPaymentFactory(
      Provider<Fragment> fragmentProvider, Provider<VipJoinParams> paramsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Each call resolves both providers and calls the module method again, so this factory keeps no
   * instance between calls.
   */
  @Override
  public CreditCardPayment get() {
    CreditCardPayment payment = VipJoinInject.VipJoinModule.provideCreditCardPayment(fragmentProvider.get(), paramsProvider.get());
    // A null from the module throws NullPointerException here instead of reaching the injected
    // code.
    Preconditions.checkNotNull(payment, "Cannot return null from a non-@Nullable @Provides method");
    return payment;
  }
}
