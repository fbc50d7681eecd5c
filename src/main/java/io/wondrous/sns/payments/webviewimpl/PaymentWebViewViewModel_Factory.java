/*
 * Creates a PaymentWebViewViewModel from five injected dependencies: configuration, host economy,
 * OAuth manager, economy manager and payment type. The payment type comes from a provider such as
 * SnsWebViewPayment_Module_ProvidesPaymentTypeFactory, which derives it from the hosting fragment.
 */
package io.wondrous.sns.payments.webviewimpl;

import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.model.payments.PaymentType;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentWebViewViewModel_Factory implements Factory {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsHostEconomy> snsHostEconomyProvider;

  public final Provider<OAuthManager> oAuthManagerProvider;

  public final Provider<SnsEconomyManager> snsEconomyManagerProvider;

  /**
   * Gives the payment type the view model is built for; in the web view module this is derived
   * from the fragment.
   */
  public final Provider<PaymentType> paymentTypeProvider;

  public PaymentWebViewViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsHostEconomy> snsHostEconomyProvider,
      Provider<OAuthManager> oAuthManagerProvider,
      Provider<SnsEconomyManager> snsEconomyManagerProvider,
      Provider<PaymentType> paymentTypeProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.snsHostEconomyProvider = snsHostEconomyProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
    this.snsEconomyManagerProvider = snsEconomyManagerProvider;
    this.paymentTypeProvider = paymentTypeProvider;
  }

  @Override
  public Object get() {
    // Each get pulls a value from every provider in constructor order and builds a new view model.
    // Whether those dependencies are shared between view models depends on how each provider is
    // scoped.
    return new PaymentWebViewViewModel(configRepositoryProvider.get(), snsHostEconomyProvider.get(), oAuthManagerProvider.get(), snsEconomyManagerProvider.get(), paymentTypeProvider.get());
  }
}
