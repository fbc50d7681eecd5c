/*
 * Dagger factory that builds StorePurchaseViewModel from five providers. Every get() call asks
 * each provider for a value and constructs a new view model, so this factory caches nothing.
 * Whether the dependencies are shared depends on how each provider is scoped.
 */
package com.obbevio.store;

import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;
import com.obbevio.store.products.usecase.CurrencyPaymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePurchaseViewModel_Factory implements Factory<StorePurchaseViewModel> {
  /**
   * An unqualified String binding; it becomes the view model's first constructor argument.
   */
  public final Provider<String> stringProvider;

  public final Provider<IBillingService> billingServiceProvider;

  public final Provider<CurrencyBalanceUseCase> balanceUseCaseProvider;

  public final Provider<CurrencyPaymentUseCase> paymentUseCaseProvider;

  public final Provider<CurrencyLogger> loggerProvider;

  public StorePurchaseViewModel_Factory(Provider<String> stringProvider,
      Provider<IBillingService> billingServiceProvider,
      Provider<CurrencyBalanceUseCase> balanceUseCaseProvider,
      Provider<CurrencyPaymentUseCase> paymentUseCaseProvider,
      Provider<CurrencyLogger> loggerProvider) {
    this.stringProvider = stringProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.balanceUseCaseProvider = balanceUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StorePurchaseViewModel get() {
    // Arguments are passed in the constructor's order, so reordering the constructor's parameters
    // means updating this call.
    return new StorePurchaseViewModel(stringProvider.get(), billingServiceProvider.get(), balanceUseCaseProvider.get(), paymentUseCaseProvider.get(), loggerProvider.get());
  }
}
