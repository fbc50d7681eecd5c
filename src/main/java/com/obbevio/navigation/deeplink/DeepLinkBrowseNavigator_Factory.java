/*
 * Implements Dagger's Factory interface for DeepLinkBrowseNavigator, the type its get method is
 * declared to return.
 */
package com.obbevio.navigation.deeplink;

import dagger.internal.Factory;

public final class DeepLinkBrowseNavigator_Factory implements Factory<DeepLinkBrowseNavigator> {
    @Override
    public DeepLinkBrowseNavigator get() {
        throw null;
    }
}
