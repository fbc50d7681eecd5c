/*
 * Supplies a TmgLocalPurchaseInfoRepository to Dagger by taking a persistence layer from the
 * injected provider on each get() call and passing it to the repository constructor.
 */
package io.wondrous.sns.data.economy.purchases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgLocalPurchaseInfoRepository_Factory implements Factory<TmgLocalPurchaseInfoRepository> {
    public final Provider<TmgLocalPurchaseInfoPersistenceLayer> persistenceLayerProvider;

    public TmgLocalPurchaseInfoRepository_Factory(
            Provider<TmgLocalPurchaseInfoPersistenceLayer> persistenceLayerProvider) {
        this.persistenceLayerProvider = persistenceLayerProvider;
    }

    @Override
    public TmgLocalPurchaseInfoRepository get() {
        // Nothing is cached here, so each get() builds a fresh repository.
        return new TmgLocalPurchaseInfoRepository(persistenceLayerProvider.get());
    }
}
