package com.obbevio.store.gold;

import dagger.Subcomponent;

/**
 * Dagger wiring for the gold store screen: one subcomponent per StoreGoldActivity. Its bindings
 * are the StoreGoldInject_StoreGoldModule_* factories.
 */
public interface StoreGoldInject {

    @Subcomponent(modules = StoreGoldInject$StoreGoldModule.class)
    interface Component {
        void inject(StoreGoldActivity activity);
    }
}
