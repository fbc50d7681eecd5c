/*
 * Builds a GoogleSubscriptionsProductUpdates for a given context, subscription type and source
 * string. It resolves a payments repository, billing client, config repository and subscriptions
 * source from the providers in a SubscriptionsUpdatesDependencies bundle at the moment create
 * runs. Since the providers are read on every call, objects are shared between created instances
 * only where a provider itself returns the same instance each time.
 */
package sns.payments.data.google.internal;

import android.content.Context;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PaymentsRepository;

import sns.live.gifts.favorite.SubscriptionsUpdatesDependencies;
import sns.live.subs.data.SubsType;
import sns.payments.data.google.GoogleSubscriptionsSource;
import sns.payments.google.billing.SnsGoogleBillingClient;

public final class GoogleSubscriptionsUpdatesCreator implements GoogleSubscriptionsProductUpdates.Factory {

    public final SubscriptionsUpdatesDependencies dependencies;

    public GoogleSubscriptionsUpdatesCreator(SubscriptionsUpdatesDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final GoogleSubscriptionsProductUpdates create(Context context, SubsType subsType, String source) {
        SubscriptionsUpdatesDependencies dependencies = this.dependencies;
        PaymentsRepository repository = (PaymentsRepository) dependencies.paymentsRepositoryProvider.get();
        SnsGoogleBillingClient client = (SnsGoogleBillingClient) dependencies.billingClientProvider.get();
        ConfigRepository repository1 = (ConfigRepository) dependencies.configRepositoryProvider.get();
        GoogleSubscriptionsSource source1 = (GoogleSubscriptionsSource) dependencies.subscriptionsSourceProvider.get();
        // The caller's source string goes first and the resolved GoogleSubscriptionsSource goes
        // last; both are source values, so keep this argument order in step with the constructor.
        return new GoogleSubscriptionsProductUpdates(source, subsType, context, repository, client, repository1, source1);
    }
}
