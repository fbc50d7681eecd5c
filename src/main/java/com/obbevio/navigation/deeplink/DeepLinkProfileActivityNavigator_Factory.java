/*
 * Implements Dagger's Factory interface for DeepLinkProfileActivityNavigator, the type its get
 * method is declared to return.
 */
package com.obbevio.navigation.deeplink;

import dagger.internal.Factory;

public final class DeepLinkProfileActivityNavigator_Factory implements Factory<DeepLinkProfileActivityNavigator> {
    @Override
    public DeepLinkProfileActivityNavigator get() {
        throw null;
    }
}
