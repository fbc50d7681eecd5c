/*
 * Dagger factory that builds a new AppUri on every get call; InstanceHolder keeps one shared
 * factory instance.
 */
package com.obbevio.navigation.deeplink;

import dagger.internal.Factory;

public final class AppUri_Factory implements Factory<AppUri> {
    @Override
    public AppUri get() {
        return new AppUri();
    }

    public static final class InstanceHolder {
        public static final AppUri_Factory INSTANCE = new AppUri_Factory();
    }
}
