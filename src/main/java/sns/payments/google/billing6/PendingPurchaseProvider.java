/*
 * Turns the Boolean from its provider into whatever
 * SnsGoogleBilling6.ProvidesModule.INSTANCE.providesEnablePendingPurchase returns, on every get()
 * call; the Boolean is passed through without a null check.
 */
package sns.payments.google.billing6;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class PendingPurchaseProvider implements Factory {

    public final Provider enabledPendingPurchaseProvider;

    public PendingPurchaseProvider(InstanceFactory enabledPendingPurchaseProvider) {
        this.enabledPendingPurchaseProvider = enabledPendingPurchaseProvider;
    }

    @Override
    public final Object get() {
        Boolean purchase = (Boolean) this.enabledPendingPurchaseProvider.get();
        return SnsGoogleBilling6.ProvidesModule.INSTANCE.providesEnablePendingPurchase(purchase);
    }
}
