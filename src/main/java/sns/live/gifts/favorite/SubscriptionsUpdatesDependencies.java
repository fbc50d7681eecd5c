package sns.live.gifts.favorite;

import javax.inject.Provider;

/**
 * The providers a subscription product updates use case is built from; each is read when the use
 * case is created.
 */
public final class SubscriptionsUpdatesDependencies {
    public final Provider paymentsRepositoryProvider;

    public final Provider billingClientProvider;

    public final Provider configRepositoryProvider;

    public final Provider subscriptionsSourceProvider;

    public SubscriptionsUpdatesDependencies(Provider paymentsRepositoryProvider, Provider billingClientProvider,
            Provider configRepositoryProvider, Provider subscriptionsSourceProvider) {
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.billingClientProvider = billingClientProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.subscriptionsSourceProvider = subscriptionsSourceProvider;
    }
}
