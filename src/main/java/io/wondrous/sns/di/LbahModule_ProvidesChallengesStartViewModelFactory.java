/*
 * Dagger Factory for this LbahModule binding; get() ends in throw null, raising
 * NullPointerException.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;

public final class LbahModule_ProvidesChallengesStartViewModelFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
