/*
 * Implements Dagger's Factory interface for DeepLinkProfileFragmentNavigator, the type its get
 * method is declared to return.
 */
package com.obbevio.navigation.deeplink;

import dagger.internal.Factory;

public final class DeepLinkProfileFragmentNavigator_Factory implements Factory<DeepLinkProfileFragmentNavigator> {
    @Override
    public DeepLinkProfileFragmentNavigator get() {
        throw null;
    }
}
