/*
 * Hands out the client of an SnsGoogleBilling through the Provider interface. Both switches branch
 * on kind, but each branch calls billing.client() and checks the result with
 * Preconditions.checkNotNullFromComponent, so a null client throws instead of being returned.
 * Nothing is cached, so each get() asks billing again.
 */
package sns.payments.data.google;

import javax.inject.Provider;

import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.google.billing.SnsGoogleBillingClient;

import dagger.internal.Preconditions;

public final class SnsGoogleBillingClientProvider implements Provider {

    /**
     * GooglePaymentsDataComponentImpl passes 0; any other value takes the default branches, which
     * behave the same.
     */
    public final int kind;
    public final SnsGoogleBilling billing;

    public SnsGoogleBillingClientProvider(SnsGoogleBilling billing, int kind1) {
        this.kind = kind1;
        this.billing = billing;
    }

    // Every kind resolves to the billing client.
    public final SnsGoogleBillingClient createClient() {
        int kind = this.kind;
        SnsGoogleBilling billing = this.billing;
        SnsGoogleBillingClient client;
        switch (kind) {
            case 0: {
                client = billing.client();

                Preconditions.checkNotNullFromComponent(client);
                return client;
            }
            default: {
                client = billing.client();

                Preconditions.checkNotNullFromComponent(client);
                return client;
            }
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return this.createClient();
            default:
                return this.createClient();
        }
    }
}
