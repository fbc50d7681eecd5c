package sns.payments.purchase.flow.google;

import android.content.Context;

import javax.inject.Provider;

import sns.payments.data.PaymentProductUpdatesUseCase;

import vv.c_2;
import vv.g;

/**
 * Builds the product updates factory from the context alone. The context is read from the provider
 * on every get, and nothing is cached.
 */
public final class PurchaseProductsFactory implements c_2 {
    public final Provider contextProvider;

    public PurchaseProductsFactory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        PaymentProductUpdatesUseCase.Factory factory = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesProductsFactory(context);
        g.c(factory);
        return factory;
    }
}
