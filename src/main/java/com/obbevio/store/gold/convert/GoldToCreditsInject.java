package com.obbevio.store.gold.convert;

import dagger.Subcomponent;

/**
 * Dagger wiring for the gold to credits exchange screen: one subcomponent per
 * GoldToCreditsFragment.
 */
public interface GoldToCreditsInject {

    @Subcomponent(modules = GoldToCreditsInject$GoldToCreditsModule.class)
    interface Component {
        void inject(GoldToCreditsFragment fragment);
    }
}
