/*
 * Dagger factory with no dependencies; each get returns a new DefaultRewardItemFactory, and
 * InstanceHolder holds one shared factory instance.
 */
package io.wondrous.sns.rewards;

import dagger.internal.Factory;

public final class DefaultRewardItemFactory_Factory implements Factory {
    @Override public Object get() {
        return new DefaultRewardItemFactory();
    }

    public static final class InstanceHolder {
        public static final DefaultRewardItemFactory_Factory INSTANCE = new DefaultRewardItemFactory_Factory();
    }
}
