/*
 * On each get, takes the payments data component from its provider and returns that component's
 * product updates factory. It throws NullPointerException if the provider function yields null.
 */
package sns.payments.google.recharge;

import javax.inject.Provider;

import sns.payments.data.PaymentProductUpdatesUseCase;
import sns.payments.data.google.GooglePaymentsDataComponent;

/**
 * Asks the payments data component for its product updates factory on each get.
 */
public final class ProductUpdatesFactoryProvider implements dagger.internal.Factory {
  public final Provider paymentsDataComponentProvider;

  public ProductUpdatesFactoryProvider(Provider paymentsDataComponentProvider) {
    this.paymentsDataComponentProvider = paymentsDataComponentProvider;
  }

  @Override
  public final Object get() {
    // The raw Provider returns Object, so the cast throws ClassCastException if the provider
    // supplies anything else.
    GooglePaymentsDataComponent dataComponent = (GooglePaymentsDataComponent) paymentsDataComponentProvider.get();
    PaymentProductUpdatesUseCase.Factory factory = GoogleRechargeComponent.ProvideModule.INSTANCE.providesProductsFactory(dataComponent);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
