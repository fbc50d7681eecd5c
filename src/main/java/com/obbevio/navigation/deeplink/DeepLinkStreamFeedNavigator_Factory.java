/*
 * Implements Dagger's Factory interface for DeepLinkStreamFeedNavigator, the type its get method
 * is declared to return.
 */
package com.obbevio.navigation.deeplink;

import dagger.internal.Factory;

public final class DeepLinkStreamFeedNavigator_Factory implements Factory<DeepLinkStreamFeedNavigator> {
    @Override
    public DeepLinkStreamFeedNavigator get() {
        throw null;
    }
}
