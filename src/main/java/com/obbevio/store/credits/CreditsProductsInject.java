package com.obbevio.store.credits;

import dagger.Subcomponent;

/**
 * Dagger wiring for the credits products list: one subcomponent per CreditsProductsFragment.
 */
public interface CreditsProductsInject {

    @Subcomponent(modules = CreditsProductsInject$CreditsProductsModule.class)
    interface Component {
        void inject(CreditsProductsFragment fragment);
    }
}
