/*
 * A Dagger Factory typed for BoostBuyFactory. Its get throws a NullPointerException rather than
 * returning an instance.
 */
package com.obbevio.browse.boost.join.dialog;

import com.obbevio.model.api.factory.BoostBuyFactory;

import dagger.internal.Factory;

public final class BoostJoinModule_ProvideBoostBuyFactoryFactory implements Factory<BoostBuyFactory> {
    @Override
    public BoostBuyFactory get() {
        throw null;
    }
}
