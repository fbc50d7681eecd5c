/*
 * Produces a PaymentProductUpdatesUseCase.Factory on each get from the Context held by its
 * provider, via ProvideModule.providesProductsFactory; a null result throws a
 * NullPointerException.
 */
package sns.payments.purchase.flow.google;

import android.content.Context;

import javax.inject.Provider;

import sns.payments.data.PaymentProductUpdatesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseProductsFactory implements Factory {
    public final Provider contextProvider;

    /**
     * The component passes its contextProvider here, and GooglePurchaseFlowSubComponentImpl reads
     * the instance as productUpdatesFactory when building PurchaseUseCaseFactory.
     */
    public PurchaseProductsFactory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        PaymentProductUpdatesUseCase.Factory factory = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesProductsFactory(context);
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
