/*
 * Builds a TmgLocalPurchasePersistenceLayerFileImpl for Dagger, reading an Android Context from
 * the injected provider at each get() call rather than at construction.
 */
package io.wondrous.sns.data.economy.purchases;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgLocalPurchasePersistenceLayerFileImpl_Factory implements Factory<TmgLocalPurchasePersistenceLayerFileImpl> {
    public final Provider<Context> contextProvider;

    public TmgLocalPurchasePersistenceLayerFileImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TmgLocalPurchasePersistenceLayerFileImpl get() {
        // The context provider is not queried until an instance is actually requested.
        return new TmgLocalPurchasePersistenceLayerFileImpl(contextProvider.get());
    }
}
