package sns.payments.google.billing6;

import javax.inject.Provider;

import vv.c_2;
import vv.d_2;

/**
 * Reads the stored Boolean on each get() and passes it unchanged to providesEnablePendingPurchase.
 */
public final class PendingPurchaseProvider implements c_2 {

    public final Provider enabledPendingPurchaseProvider;

    public PendingPurchaseProvider(d_2 enabledPendingPurchaseProvider) {
        this.enabledPendingPurchaseProvider = enabledPendingPurchaseProvider;
    }

    @Override
    public final Object get() {
        Boolean purchase = (Boolean) this.enabledPendingPurchaseProvider.get();
        return SnsGoogleBilling6.ProvidesModule.INSTANCE.providesEnablePendingPurchase(purchase);
    }
}
