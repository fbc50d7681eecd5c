/*
 * Each get reads the six providers in the order of the parameters of
 * ProvideModule.purchaseFlowComponent and builds a new GooglePurchaseFlowComponent from them, so
 * two gets return two separate components. Nulls are rejected twice: the Kotlin function checks
 * its non-null parameters, and the result is checked before it is returned.
 */
package sns.payments.google.recharge;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent;

/**
 * Builds the purchase flow component from the recharge component's inputs; every provider is read
 * on each get.
 */
public final class PurchaseFlowComponentFactory implements dagger.internal.Factory {
  public final Provider contextProvider;

  public final Provider dataComponentProvider;

  public final Provider billingProvider;

  public final Provider economyManagerProvider;

  public final Provider loggerProvider;

  public final Provider featuresProvider;

  public PurchaseFlowComponentFactory(Provider contextProvider, Provider dataComponentProvider,
      Provider billingProvider, Provider economyManagerProvider, Provider loggerProvider,
      Provider featuresProvider) {
    this.contextProvider = contextProvider;
    this.dataComponentProvider = dataComponentProvider;
    this.billingProvider = billingProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.loggerProvider = loggerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public final Object get() {
    // Every value is cast from Object to the matching Kotlin parameter type. A provider of the
    // wrong type throws ClassCastException here, before the builder is reached.
    GooglePurchaseFlowComponent component = GoogleRechargeComponent.ProvideModule.INSTANCE.purchaseFlowComponent(
        (Context) contextProvider.get(), (SnsDataComponent) dataComponentProvider.get(),
        (SnsGoogleBilling) billingProvider.get(), (EconomyManager) economyManagerProvider.get(),
        (SnsLogger) loggerProvider.get(), (SnsFeatures) featuresProvider.get());
    // Throws NullPointerException with a provides-method message if the result is null.
    dagger.internal.Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
