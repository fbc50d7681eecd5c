/*
 * Dagger factory whose get returns a new SingleItemCache.Factory on each call, while
 * InstanceHolder keeps one shared factory instance.
 */
package io.wondrous.sns.repo;

import dagger.internal.Factory;

public final class SingleItemCache_Factory_Factory implements Factory {
    @Override
    public Object get() {
        return new SingleItemCache.Factory();
    }

    public static final class InstanceHolder {
        public static final SingleItemCache_Factory_Factory INSTANCE = new SingleItemCache_Factory_Factory();
    }
}
