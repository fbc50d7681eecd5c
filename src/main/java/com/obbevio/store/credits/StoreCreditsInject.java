package com.obbevio.store.credits;

import dagger.Subcomponent;

/**
 * Dagger wiring for the credits store screen: one subcomponent per CreditsStoreActivity. Its
 * bindings are the StoreCreditsInject_StoreCreditsModule_* factories.
 */
public interface StoreCreditsInject {

    @Subcomponent(modules = StoreCreditsInject$StoreCreditsModule.class)
    interface Component {
        void inject(CreditsStoreActivity activity);
    }
}
