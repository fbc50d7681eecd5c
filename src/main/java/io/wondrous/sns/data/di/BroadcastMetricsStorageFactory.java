/*
 * Hands Dagger a BroadcastMetricsStorage by calling TmgDataModule.providesBroadcastMetrics() on
 * every get(). The factory keeps no state, so create() always returns the one instance held in
 * SingletonHolder, which the JVM builds when instance() is first called.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;

public final class BroadcastMetricsStorageFactory implements dagger.internal.Factory<BroadcastMetricsStorage> {
    @Override
    public BroadcastMetricsStorage get() {
        return provideMetricsStorage();
    }

    public static BroadcastMetricsStorageFactory create() {
        return BroadcastMetricsStorageFactory.SingletonHolder.instance();
    }

    public static BroadcastMetricsStorage provideMetricsStorage() {
        BroadcastMetricsStorage storage = TmgDataModule.providesBroadcastMetrics();
        // A null from the module throws NullPointerException here, so it never reaches the
        // injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(storage);
        return storage;
    }

    public static final class SingletonHolder {
        private static final BroadcastMetricsStorageFactory INSTANCE = new BroadcastMetricsStorageFactory();

        public static BroadcastMetricsStorageFactory instance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }
}
