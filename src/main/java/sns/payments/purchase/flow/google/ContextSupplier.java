package sns.payments.purchase.flow.google;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the preferences that keep the purchase flow's order ids, read from the context on each get.
 */
public final class ContextSupplier implements Factory {
    public final Provider contextProvider;

    public ContextSupplier(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        SharedPreferences preferences = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesOrderIdsPreferences(context);
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
