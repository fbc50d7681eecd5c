/*
 * Supplies one of three dependencies built from a kotlin Lazy, picked by an index fixed at
 * construction; get() passes the same stored Lazy to the chosen static factory on each call.
 */
package com.obbevio.init;

import javax.inject.Provider;

import kotlin.Lazy;

import sns.plugins.internal.MultiExtensionsRegistry;

public final class LazyProviderFactory implements Provider {
    public final int index;

    public final Lazy lazy;

    public LazyProviderFactory(Lazy lazy, int i) {
        this.index = i;
        this.lazy = lazy;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Lazy lazy = this.lazy;
        // The index selects which lazy-backed dependency this provider supplies.
        switch (i) {
            case 0:
                return PushInitializer.provideFirst(lazy);
            case 1:
                return PushInitializer.provideSecond(lazy);
            // Covers index 2 and any other value outside 0 and 1.
            default:
                return MultiExtensionsRegistry.provide(lazy);
        }
    }
}
