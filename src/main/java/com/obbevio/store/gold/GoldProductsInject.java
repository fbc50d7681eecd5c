package com.obbevio.store.gold;

import dagger.Subcomponent;

/**
 * Dagger wiring for the gold products lists, the plain one and the one with feature cards.
 */
public interface GoldProductsInject {

    @Subcomponent(modules = GoldProductsInject$GoldProductsModule.class)
    interface Component {
        void inject(GoldProductsFragment fragment);

        void inject(GoldProductsFeatureFragment fragment);
    }
}
