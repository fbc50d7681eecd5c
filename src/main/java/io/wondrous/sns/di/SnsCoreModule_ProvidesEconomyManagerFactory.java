/*
 * Dagger Factory for the economy manager binding; get() ends in throw null, raising
 * NullPointerException.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;

public final class SnsCoreModule_ProvidesEconomyManagerFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
