/*
 * Both providers are resolved on each get, so each call builds a separate use case and nothing is
 * cached here.
 */
package sns.payments.purchase.flow.google.internal;

import io.wondrous.sns.economy.RechargeMenuSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import sns.payments.data.PaymentProductUpdatesUseCase;

/**
 * Makes the product updates of the purchase flow fragment's recharge menu source, anew on every
 * get.
 */
public final class PurchaseUseCaseFactory implements Factory<PaymentProductUpdatesUseCase> {
    public final Provider<PaymentProductUpdatesUseCase.Factory> productUpdatesFactoryProvider;

    public final Provider<RechargeMenuSource> sourceProvider;

    public PurchaseUseCaseFactory(Provider<PaymentProductUpdatesUseCase.Factory> productUpdatesFactoryProvider,
            Provider<RechargeMenuSource> sourceProvider) {
        this.productUpdatesFactoryProvider = productUpdatesFactoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PaymentProductUpdatesUseCase get() {
        // The source is fetched and passed to create at call time, so the use case follows
        // whatever source the provider gives at that moment.
        return productUpdatesFactoryProvider.get().create(sourceProvider.get());
    }
}
