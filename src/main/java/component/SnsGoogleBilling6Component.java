/*
 * Hands out the Google Play Billing 6 client through a memoized provider. The constructor wraps
 * the pending-purchases flag in a provider and defines a factory that puts an Rx billing client
 * inside the Sns adapter. client() asks the memoized provider, so that factory runs only on the
 * first call.
 */
package component;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.google.billing6.PendingPurchaseProvider;
import sns.payments.google.billing6.SnsGoogleBilling6;
import sns.payments.google.billing6.internal.SnsRxGoogleBillingClient6;
import sns.payments.google.billing6.internal.rx.RxGoogleBillingClient6;

/**
 * The component that SnsGoogleBilling6BuilderImpl builds: one billing client per component, made
 * on first use from the context and the pending-purchases flag.
 */
public final class SnsGoogleBilling6Component extends SnsGoogleBilling6 {

    private final Provider<SnsGoogleBillingClient> billingClientProvider;

    public SnsGoogleBilling6Component(Context context, Boolean enabledPendingPurchases) {
        // createNullable accepts a null flag, and the flag is passed on as it is when the client
        // is first built.
        PendingPurchaseProvider pendingPurchaseProvider =
            new PendingPurchaseProvider((InstanceFactory<Boolean>) InstanceFactory.createNullable(enabledPendingPurchases));
        Provider<SnsGoogleBillingClient> clientProvider = () -> new SnsRxGoogleBillingClient6(
            new RxGoogleBillingClient6(context, (Boolean) pendingPurchaseProvider.get()));
        // DoubleCheck memoizes with locking, so concurrent first calls to client() still build one
        // client; without it, each call would make a new one.
        this.billingClientProvider = DoubleCheck.provider(clientProvider);
    }

    @Override
    public SnsGoogleBillingClient client() {
        // Every call after the first returns the same instance.
        return this.billingClientProvider.get();
    }
}
