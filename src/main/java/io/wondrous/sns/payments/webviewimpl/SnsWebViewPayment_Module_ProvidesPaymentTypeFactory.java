/*
 * Provides the PaymentType for the web view payment flow by passing the injected Fragment to the
 * module's providesPaymentType, and refuses a null result.
 */
package io.wondrous.sns.payments.webviewimpl;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.payments.PaymentType;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsWebViewPayment_Module_ProvidesPaymentTypeFactory implements Factory {
  public final SnsWebViewPayment.Module module;

  public final Provider<Fragment> fragmentProvider;

  public SnsWebViewPayment_Module_ProvidesPaymentTypeFactory(SnsWebViewPayment.Module module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // The fragment is fetched fresh on every call, so the type reflects whichever fragment the
    // provider currently returns.
    PaymentType paymentType = module.providesPaymentType(fragmentProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching consumers
    // such as PaymentWebViewViewModel.
    Preconditions.checkNotNull(paymentType, "Cannot return null from a non-@Nullable @Provides method");
    return paymentType;
  }
}
