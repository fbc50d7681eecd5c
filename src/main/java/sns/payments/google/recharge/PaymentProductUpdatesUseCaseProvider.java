/*
 * Builds a PaymentProductUpdatesUseCase on each get by reading a fresh factory and a fresh menu
 * source and binding them through the list module, failing if the module returns null.
 */
package sns.payments.google.recharge;

import io.wondrous.sns.economy.IRechargeMenuSource;

import javax.inject.Provider;

import sns.payments.data.PaymentProductUpdatesUseCase;

public final class PaymentProductUpdatesUseCaseProvider implements dagger.internal.Factory {
  public final Provider<PaymentProductUpdatesUseCase.Factory> factoryProvider;

  public final Provider<IRechargeMenuSource> sourceProvider;

  /**
   * Takes the concrete provider types but stores them as plain providers. In the list injector,
   * the source provider passed here is the shared holder's instance.
   */
  public PaymentProductUpdatesUseCaseProvider(
      ProductUpdatesFactoryProvider factoryProvider,
      RechargeMenuSourceProvider sourceProvider) {
    this.factoryProvider = factoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    PaymentProductUpdatesUseCase.Factory factory = factoryProvider.get();
    IRechargeMenuSource source = sourceProvider.get();
    PaymentProductUpdatesUseCase useCase = GooglePaymentsListModule.INSTANCE.bindsPaymentProductUpdates(factory, source);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
