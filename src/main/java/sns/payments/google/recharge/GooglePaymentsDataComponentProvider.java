/*
 * Supplies the GooglePaymentsDataComponent by reading the context, data component, billing and
 * logger from their providers and passing them, in that order, to the component's provide module.
 */
package sns.payments.google.recharge;

import android.content.Context;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import sns.payments.data.google.GooglePaymentsDataComponent;
import sns.payments.google.billing.SnsGoogleBilling;

/**
 * Each get builds a payments data component from the four current values.
 * GoogleRechargeComponentImpl wraps this class with dagger.internal.DoubleCheck.provider as paymentsDataComponentProvider.
 */
public final class GooglePaymentsDataComponentProvider implements dagger.internal.Factory {
  /**
   * The four provider fields are read only inside get, never in the constructor, so their values
   * are not taken until the first get.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SnsDataComponent> dataComponentProvider;

  public final Provider<SnsGoogleBilling> billingProvider;

  public final Provider<SnsLogger> loggerProvider;

  public GooglePaymentsDataComponentProvider(Provider<Context> contextProvider,
      Provider<SnsDataComponent> dataComponentProvider,
      Provider<SnsGoogleBilling> billingProvider, Provider<SnsLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.dataComponentProvider = dataComponentProvider;
    this.billingProvider = billingProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object get() {
    GooglePaymentsDataComponent paymentsDataComponent = GoogleRechargeComponent.ProvideModule.INSTANCE.paymentsDataComponent(contextProvider.get(), dataComponentProvider.get(), billingProvider.get(), loggerProvider.get());
    // A null from the module fails here, so callers never receive a null component.
    dagger.internal.Preconditions.checkNotNullFromProvides(paymentsDataComponent);
    return paymentsDataComponent;
  }
}
