/*
 * Dagger factory that derives CreditCardPaymentParams from the hosting Fragment through
 * CreditCardPaymentModule.providesParams. It fails with a NullPointerException if the module
 * returns null.
 */
package com.obbevio.payment.creditcard;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardPaymentModule_ProvidesParamsFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public CreditCardPaymentModule_ProvidesParamsFactory(Provider<Fragment> provider) {
    this.fragmentProvider = provider;
  }

  @Override
  public Object get() {
    CreditCardPaymentParams params = CreditCardPaymentModule.providesParams(fragmentProvider.get());
    Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
    return params;
  }
}
