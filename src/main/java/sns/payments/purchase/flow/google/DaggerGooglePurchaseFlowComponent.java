/*
 * Wires the Google purchase flow object graph from the values collected by the builder. The
 * constructor stores the EconomyManager and calls initialize once. initialize builds a chain of
 * providers in which later ones take earlier fields as inputs. Several are wrapped in DoubleCheck,
 * so they create their value once per component and then reuse it.
 * GooglePurchaseFlowSubComponentImpl reads the public fields to build per-fragment providers, and
 * createPurchaseRecoveryUseCase reads the cached recovery use case directly.
 */
package sns.payments.purchase.flow.google;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.broadcast.contest.MultiViewModelFactory;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.profile.modular.modules.privacy.PrivacyObjectFactory;
import io.wondrous.sns.scheduledshows.create.UseCaseProvider;
import io.wondrous.sns.util.SnsProviderFactory;

import javax.inject.Provider;

import io.wondrous.sns.EconomyManager;
import sns.payments.data.google.SnsGoogleBillingClientProvider;
import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.purchase.PurchaseFlowFragmentFactory;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultHandlerHolder;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowSubComponent;
import sns.payments.purchase.flow.google.usecase.PurchaseRecoveryUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerGooglePurchaseFlowComponent extends GooglePurchaseFlowComponent {
    // Constant read by GooglePurchaseFlowSubComponentImpl.
    public static final int INIT_MARKER;
    /**
     * Handed to each GooglePurchaseFlowSubComponentFactory so that subcomponents reach this
     * component's providers.
     */
    public final DaggerGooglePurchaseFlowComponent self;
    public GooglePurchaseHandlerFactory handlerProvider;
    public Provider purchaseFlowProvider;
    public InstanceFactory loggerFactory;
    public InstanceFactory authFactory;
    public PurchaseProductsFactory productUpdatesFactory;
    public Provider featuresProvider;
    public Provider recoveryProvider;
    public SnsGoogleBillingClientProvider paymentsData;
    public Provider enableRecoveryProvider;
    public SnsDataRepositoryProvider fragmentEconomyProvider;
    public CurrencyFormatterFactory currencyFormatterFactory;
    public InstanceFactory contextProvider;
    public Provider recoveryUseCaseProvider;
    public GooglePurchaseAuthFactory purchaseAuth;
    public Provider useCaseProvider;
    public SnsDataRepositoryProvider dataComponentProvider;
    public InstanceFactory billingFactory;
    public SnsDataRepositoryProvider fragmentDataProvider;
    /**
     * Held as a plain reference; GooglePurchaseFlowSubComponentImpl.inject reads it directly to
     * derive the currency name.
     */
    public final EconomyManager economyManager;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The handler factory, auth factory, recovery flag and features may be null, because
     * initialize wraps them with createNullable. Billing, context, logger and manager go through
     * InstanceFactory.create, which throws on null, though the builder checks them first.
     */
    public DaggerGooglePurchaseFlowComponent(SnsGoogleBilling billing, SnsDataComponent dataComponent, Context context, EconomyManager manager, GooglePurchaseFlowHandler.Factory flowHandlerFactory, GooglePurchaseFlowAuth.Factory authFactory, Boolean provider, SnsLogger logger, SnsFeatures features) {
        this.self = this;
        this.economyManager = manager;
        initialize(billing, dataComponent, context, manager, flowHandlerFactory, authFactory, provider, logger, features);
    }

    /**
     * Statement order matters, because each provider must be built after the fields it reads. For
     * example, purchaseAuth needs authFactory and the PrivacyObjectFactory built from
     * dataComponentProvider and enableRecoveryProvider. useCaseProvider needs purchaseAuth,
     * paymentsData and handlerProvider. Moving a line earlier would pass null into a constructor.
     */
    private void initialize(SnsGoogleBilling billing, SnsDataComponent dataComponent, Context context, EconomyManager manager, GooglePurchaseFlowHandler.Factory flowHandlerFactory, GooglePurchaseFlowAuth.Factory authFactory, Boolean provider, SnsLogger logger, SnsFeatures features) {
        this.paymentsData = new SnsGoogleBillingClientProvider(billing, 1);
        this.authFactory = (InstanceFactory) InstanceFactory.createNullable(authFactory);
        this.dataComponentProvider = new SnsDataRepositoryProvider(dataComponent, 26);
        // InstanceFactory.create rejects a null context. The same factory backs contextProvider,
        // ContextSupplier, GooglePurchaseFeaturesFactory and PurchaseProductsFactory.
        InstanceFactory instanceFactory = (InstanceFactory) InstanceFactory.create(context);
        this.contextProvider = instanceFactory;
        ContextSupplier source = new ContextSupplier(instanceFactory);
        // DoubleCheck computes the value once and then returns the same object, so the
        // PrivacyObjectFactory below and recoveryProvider share one instance.
        Provider provider2 = DoubleCheck.provider(new SnsProviderFactory(source, 28));
        this.enableRecoveryProvider = provider2;
        PrivacyObjectFactory factory = new PrivacyObjectFactory(this.dataComponentProvider, provider2, 24);
        this.purchaseAuth = new GooglePurchaseAuthFactory(this.authFactory, factory);
        // createNullable lets the builder omit flowHandler; GooglePurchaseHandlerFactory then
        // passes null, together with the shared default handler provider, to ProvideModule.
        this.handlerProvider = new GooglePurchaseHandlerFactory((InstanceFactory) InstanceFactory.createNullable(flowHandlerFactory), GooglePurchaseFlowDefaultHandlerHolder.defaultHandlerProvider);
        this.useCaseProvider = DoubleCheck.provider(new UseCaseProvider(this.purchaseAuth, this.paymentsData, this.handlerProvider, 17));
        this.featuresProvider = DoubleCheck.provider(new GooglePurchaseFeaturesFactory(this.contextProvider, (InstanceFactory) InstanceFactory.createNullable(features)));
        this.recoveryProvider = DoubleCheck.provider(new PrivacyObjectFactory(this.enableRecoveryProvider, this.purchaseAuth, 25));
        InAppRecoveryEnabledFactory provider3 = new InAppRecoveryEnabledFactory((InstanceFactory) InstanceFactory.createNullable(provider));
        // Built from six providers, including the unscoped InAppRecoveryEnabledFactory over the
        // nullable Boolean. DoubleCheck makes createPurchaseRecoveryUseCase return the same
        // instance on every call.
        this.recoveryUseCaseProvider = DoubleCheck.provider(new MultiViewModelFactory(this.paymentsData, this.useCaseProvider, this.featuresProvider, this.recoveryProvider, this.handlerProvider, provider3, 15));
        this.loggerFactory = (InstanceFactory) InstanceFactory.create(logger);
        this.billingFactory = (InstanceFactory) InstanceFactory.create(billing);
        this.purchaseFlowProvider = DoubleCheck.provider(new PrivacyObjectFactory(this.paymentsData, this.useCaseProvider, 26));
        // This and the next two fields are read by GooglePurchaseFlowSubComponentImpl to build its
        // per-fragment UseCaseProvider.
        this.fragmentDataProvider = new SnsDataRepositoryProvider(dataComponent, 27);
        this.currencyFormatterFactory = new CurrencyFormatterFactory((InstanceFactory) InstanceFactory.create(manager));
        this.fragmentEconomyProvider = new SnsDataRepositoryProvider(dataComponent, 25);
        this.productUpdatesFactory = new PurchaseProductsFactory(this.contextProvider);
    }

    /**
     * Not cached: each call asks ProvideModule again and throws a NullPointerException if it
     * returns null.
     */
    @Override
    public final PurchaseFlowFragmentFactory purchaseFlowFragmentFactory() {
        PurchaseFlowFragmentFactory factory = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesPurchaseFlowFragment();
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    /**
     * Returns a new subcomponent factory on every call, each pointing back to this component
     * through self.
     */
    @Override
    public final GooglePurchaseFlowSubComponent.Factory purchaseFlowFragmentComponent() {
        return new GooglePurchaseFlowSubComponentFactory(this.self);
    }

    @Override
    public final PurchaseRecoveryUseCase createPurchaseRecoveryUseCase() {
        return (PurchaseRecoveryUseCase) this.recoveryUseCaseProvider.get();
    }
}
