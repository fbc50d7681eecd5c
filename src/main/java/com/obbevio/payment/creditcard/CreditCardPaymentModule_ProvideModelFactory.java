/*
 * Dagger factory that builds the payment model. Each get() pulls the params, both repositories and
 * the scheduler from their providers and passes them to CreditCardPaymentModule.provideModel. A
 * null model is rejected with a NullPointerException carrying the message below, so consumers
 * never receive null.
 */
package com.obbevio.payment.creditcard;

import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.rx.RxScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardPaymentModule_ProvideModelFactory implements Factory {
  public final Provider<CreditCardPaymentParams> paramsProvider;

  public final Provider<VipRepository> vipRepositoryProvider;

  public final Provider<GoldRepository> goldRepositoryProvider;

  public final Provider<RxScheduler> schedulerProvider;

  /**
   * The constructor takes the providers in this order: params, VIP repository, gold repository,
   * scheduler. Mixing up the two repository providers would still compile only if their types
   * matched, so the typed fields guard the order.
   */
  public CreditCardPaymentModule_ProvideModelFactory(Provider<CreditCardPaymentParams> provider, Provider<VipRepository> provider2, Provider<GoldRepository> provider3, Provider<RxScheduler> provider4) {
    this.paramsProvider = provider;
    this.vipRepositoryProvider = provider2;
    this.goldRepositoryProvider = provider3;
    this.schedulerProvider = provider4;
  }

  @Override
  public Object get() {
    // All four providers are queried again on every call; this factory keeps no instance of its
    // own.
    CreditCardPaymentMvp.Model model = CreditCardPaymentModule.provideModel(paramsProvider.get(), vipRepositoryProvider.get(), goldRepositoryProvider.get(), schedulerProvider.get());
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
