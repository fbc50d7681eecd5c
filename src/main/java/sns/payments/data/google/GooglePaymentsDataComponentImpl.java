/*
 * Wires the Google payments object graph in the constructor and then serves three things from it:
 * a product-name resolver, a payment-product updates factory and a subscriptions-product updates
 * factory. The constructor wraps the data component, billing and logger in providers and chains
 * them so that each new provider reads ones created before it. The product, updates,
 * payment-updates and name-resolver providers are wrapped in DoubleCheck, so each yields a single
 * shared instance for the lifetime of this component. The three getters only read these fields, so
 * every field must be set before any getter runs.
 */
package sns.payments.data.google;

import android.content.Context;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.scheduledshows.create.UseCaseProvider;
import io.wondrous.sns.util.SnsProviderFactory;

import javax.inject.Provider;

import sns.live.gifts.favorite.SubscriptionsUpdatesDependencies;
import sns.payments.data.PaymentProductUpdatesUseCase;
import sns.payments.data.SubscriptionsProductUpdatesUseCase;
import sns.payments.data.google.internal.GooglePaymentProductUpdates;
import sns.payments.data.google.internal.GooglePaymentProductUpdatesFactory;
import sns.payments.data.google.internal.GoogleSubscriptionsProductUpdates;
import sns.payments.data.google.internal.GoogleSubscriptionsProductUpdatesFactory;
import sns.payments.data.google.internal.GoogleSubscriptionsUpdatesCreator;
import sns.payments.data.internal.GoogleProductNameResolver;
import sns.payments.google.billing.SnsGoogleBilling;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class GooglePaymentsDataComponentImpl extends GooglePaymentsDataComponent {

    public final Context context;

    public SnsDataRepositoryProvider dataComponentProvider;

    public SnsGoogleBillingClientProvider billingClientProvider;

    public Provider googleProductsProvider;

    public Provider googleUpdatesProvider;

    public Provider paymentUpdatesProvider;

    public SnsDataRepositoryProvider subscriptionsSourceProvider;

    public InstanceFactory subscriptionsUpdatesFactory;

    public Provider productNameResolverProvider;

    public GooglePaymentsDataComponentImpl(SnsDataComponent dataComponent, SnsGoogleBilling billing, Context context1, GoogleSubscriptionsSource.Factory subscriptionsFactory, SnsLogger logger) {

        this.context = context1;
        // The same dataComponent is also wrapped again below with a different numeric argument,
        // giving two separate providers; the number is passed through to SnsDataRepositoryProvider
        // unchanged.
        this.dataComponentProvider = new SnsDataRepositoryProvider(dataComponent, 22);
        this.billingClientProvider = new SnsGoogleBillingClientProvider(billing, 0);
        // Dagger's InstanceFactory.create rejects null, which matches the builder already
        // requiring a logger.
        InstanceFactory loggerFactory = (InstanceFactory) InstanceFactory.create(logger);
        SnsDataRepositoryProvider dataComponentProvider = this.dataComponentProvider;
        SnsGoogleBillingClientProvider billingClientProvider = this.billingClientProvider;
        // DoubleCheck memoizes, so the UseCaseProvider runs at most once and later get() calls
        // return the same object; googleUpdatesProvider and paymentUpdatesProvider are built on
        // top of this one, so these three lines must stay in this order.
        Provider provider = this.googleProductsProvider = DoubleCheck.provider(new UseCaseProvider(dataComponentProvider, billingClientProvider, loggerFactory, 13));
        Provider provider1 = this.googleUpdatesProvider = DoubleCheck.provider(new SnsProviderFactory(provider, 26));
        this.paymentUpdatesProvider = DoubleCheck.provider(new SnsProviderFactory(provider1, 23));
        this.subscriptionsSourceProvider = new SnsDataRepositoryProvider(dataComponent, 21);
        // createNullable is used because subscriptionsFactory is optional in the builder;
        // InstanceFactory.create would throw here when no factory was set.
        InstanceFactory factoryInstance = (InstanceFactory) InstanceFactory.createNullable(subscriptionsFactory);
        dataComponentProvider = this.dataComponentProvider;
        SnsProviderFactory sourceProviderFactory = new SnsProviderFactory(dataComponentProvider, 25);
        GoogleSubscriptionsSourceProvider sourceProvider = new GoogleSubscriptionsSourceProvider(factoryInstance, sourceProviderFactory);
        billingClientProvider = this.billingClientProvider;
        SnsDataRepositoryProvider subscriptionsSourceProvider = this.subscriptionsSourceProvider;
        // The bundle holds providers rather than resolved values, so nothing in it is created
        // until GoogleSubscriptionsUpdatesCreator.create reads them.
        SubscriptionsUpdatesDependencies dependencies = new SubscriptionsUpdatesDependencies(dataComponentProvider, billingClientProvider, subscriptionsSourceProvider, sourceProvider);
        // InstanceFactory.create wraps one creator, so every get() on subscriptionsUpdatesFactory
        // returns that same creator.
        this.subscriptionsUpdatesFactory = (InstanceFactory) InstanceFactory.create(new GoogleSubscriptionsUpdatesCreator(dependencies));
        billingClientProvider = this.billingClientProvider;
        this.productNameResolverProvider = DoubleCheck.provider(new SnsProviderFactory(billingClientProvider, 24));
    }

    @Override
    public final GoogleProductNameResolver googleProductNameResolver() {
        return (GoogleProductNameResolver) this.productNameResolverProvider.get();
    }

    @Override
    public final PaymentProductUpdatesUseCase.Factory paymentProductUpdatesUseCaseFactory() {
        // The GooglePaymentProductUpdates comes from a DoubleCheck provider, so each call returns
        // a new factory wrapper around the same shared updates object.
        return new GooglePaymentProductUpdatesFactory((GooglePaymentProductUpdates) this.paymentUpdatesProvider.get());
    }

    @Override
    public final SubscriptionsProductUpdatesUseCase.Factory subscriptionsProductUpdatesUseCaseFactory() {
        GoogleSubscriptionsProductUpdates.Factory factory = (GoogleSubscriptionsProductUpdates.Factory) this.subscriptionsUpdatesFactory.get();
        Context context = this.context;
        // Pairs the Context given to the builder with the shared creator; each call builds a new
        // GoogleSubscriptionsProductUpdatesFactory.
        return new GoogleSubscriptionsProductUpdatesFactory(context, factory);
    }
}
