/*
 * Holds the recharge feature's object graph. The constructor wraps the seven inputs as instance
 * factories and wires the providers that build the purchase flow component, the payments data
 * component and the use cases. Three of those providers go through DoubleCheck.provider, so their
 * objects are built on the first get and then shared by every injector. The menu, list and
 * activity factories receive this component through self, and the injectors read its public fields
 * directly.
 */
package sns.payments.google.recharge;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import io.wondrous.sns.EconomyManager;
import sns.payments.data.PaymentProductUpdatesUseCase;
import sns.payments.data.SubscriptionsProductUpdatesUseCase;
import sns.payments.data.google.GooglePaymentsDataComponent;
import sns.payments.data.internal.GoogleProductNameResolver;
import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent;

public final class GoogleRechargeComponentImpl extends GoogleRechargeComponent {
  public static final int MARKER = 0;

  /**
   * The same reference as this, handed to the injector factories.
   */
  public final GoogleRechargeComponentImpl self = this;

  /**
   * imageLoader, economyManager and logger are also kept as plain values, for injectors that read
   * them directly instead of going through a provider.
   */
  public final ImageLoader imageLoader;

  public final EconomyManager economyManager;

  public final SnsLogger logger;

  public dagger.internal.InstanceFactory contextInstance;

  public dagger.internal.InstanceFactory dataComponentInstance;

  public dagger.internal.InstanceFactory billingInstance;

  public dagger.internal.InstanceFactory economyManagerInstance;

  public dagger.internal.InstanceFactory loggerInstance;

  /**
   * Despite its name, this field yields what GooglePurchaseFeaturesFactory builds, and within this
   * class only the purchase flow component factory takes it.
   */
  public Provider billingProvider;

  public Provider purchaseFlowComponentProvider;

  public Provider paymentsDataComponentProvider;

  public PaymentsEconomyProvider paymentsEconomyProvider;

  public ProductUpdatesFactoryProvider productUpdatesFactoryProvider;

  public SnsDataRepositoryProvider mainSchedulerProvider;

  public CurrencyFormatterProvider currencyFormatterProvider;

  public SnsDataRepositoryProvider ioSchedulerProvider;

  public GoogleRechargeComponentImpl(SnsGoogleBilling billingParam, SnsDataComponent dataComponentParam,
      Context contextParam, EconomyManager economyManagerParam, SnsLogger loggerParam,
      ImageLoader imageLoaderParam, SnsFeatures featuresParam) {

    this.imageLoader = imageLoaderParam;
    this.economyManager = economyManagerParam;
    this.logger = loggerParam;

    // InstanceFactory.create rejects null, so these five inputs must be non-null. features goes
    // through createNullable because it may be absent.
    this.contextInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(contextParam);
    this.dataComponentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(dataComponentParam);
    this.billingInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(billingParam);
    this.economyManagerInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(economyManagerParam);
    this.loggerInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(loggerParam);
    dagger.internal.InstanceFactory featuresParamProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.createNullable(featuresParam);
    // Order matters here. billingProvider must exist before the purchase flow factory takes it,
    // and paymentsDataComponentProvider must exist before ProductUpdatesFactoryProvider takes it.
    // Reordering these lines would pass null providers.
    this.billingProvider = dagger.internal.DoubleCheck.provider(new sns.payments.purchase.flow.google.GooglePurchaseFeaturesFactory(contextInstance, featuresParamProvider));
    this.purchaseFlowComponentProvider = dagger.internal.DoubleCheck.provider(new PurchaseFlowComponentFactory(contextInstance, dataComponentInstance, billingInstance, economyManagerInstance, loggerInstance, billingProvider));
    this.paymentsDataComponentProvider = dagger.internal.DoubleCheck.provider(new GooglePaymentsDataComponentProvider(contextInstance, dataComponentInstance, billingInstance, loggerInstance));
    // The next four providers are not wrapped in DoubleCheck, so each get on them calls through
    // again instead of reusing a stored value.
    this.paymentsEconomyProvider = new PaymentsEconomyProvider(economyManagerInstance);
    this.productUpdatesFactoryProvider = new ProductUpdatesFactoryProvider(paymentsDataComponentProvider);
    // Both scheduler providers read from the raw data component, with different int arguments: 24
    // here and 23 below.
    this.mainSchedulerProvider = new SnsDataRepositoryProvider(dataComponentParam, 24);
    this.currencyFormatterProvider = new CurrencyFormatterProvider(economyManagerInstance);
    this.ioSchedulerProvider = new SnsDataRepositoryProvider(dataComponentParam, 23);
  }
  @Override
  public final GoogleRechargeMenu.Factory rechargeMenuFactory() {
    // A new injector is created for each fragment, and it shares this component's cached
    // providers.
    return fragment -> new GoogleRechargeMenuInjector(self, fragment);
  }

  @Override
  public final GooglePaymentsList.Factory paymentsListFactory(
      ) {
    return new GooglePaymentsListFactory(self);
  }

  @Override
  public final GoogleRechargeComponent.ActivityComponent.Factory activityFactory(
      ) {
    return new GoogleRechargeActivityFactory(self);
  }

  @Override
  public final SnsGoogleBilling billing() {
    // Returns the billing instance given to the builder, not the value of billingProvider.
    return (SnsGoogleBilling) billingInstance.get();
  }

  @Override
  public final GooglePurchaseFlowComponent googlePurchaseFlowComponent(
      ) {
    return (GooglePurchaseFlowComponent) purchaseFlowComponentProvider.get();
  }

  /**
   * Each of these three methods asks paymentsDataComponentProvider again on every call. It passes
   * the built factory or resolver through dagger.internal.Preconditions.checkNotNullFromProvides before returning it.
   */
  @Override
  public final SubscriptionsProductUpdatesUseCase.Factory subscriptionsProductUpdatesUseCaseFactory(
      ) {
    // The provider is a DoubleCheck, so each of these calls gets the same data component once the
    // first call has built it.
    GooglePaymentsDataComponent dataComponent = (GooglePaymentsDataComponent) paymentsDataComponentProvider.get();
    SubscriptionsProductUpdatesUseCase.Factory factory = ProvideModule.INSTANCE.providesSubscriptionsFactory(dataComponent);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public final PaymentProductUpdatesUseCase.Factory paymentProductUpdatesUseCaseFactory(
      ) {
    GooglePaymentsDataComponent dataComponent = (GooglePaymentsDataComponent) paymentsDataComponentProvider.get();
    PaymentProductUpdatesUseCase.Factory factory = ProvideModule.INSTANCE.providesProductsFactory(dataComponent);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public final GoogleProductNameResolver googleProductNameResolver(
      ) {
    GooglePaymentsDataComponent dataComponent = (GooglePaymentsDataComponent) paymentsDataComponentProvider.get();
    GoogleProductNameResolver resolver = ProvideModule.INSTANCE.providesGoogleNameResolver(dataComponent);
    dagger.internal.Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }
}
