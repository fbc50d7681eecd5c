/*
 * Dagger factory for RuntimeBroadcastEventManager, which takes no dependencies; every get call
 * constructs a new manager.
 */
package io.wondrous.sns.broadcast.events;

import dagger.internal.Factory;

public final class RuntimeBroadcastEventManager_Factory implements Factory {

    /**
     * Holds the single shared factory instance, which is created when this holder class is first
     * loaded.
     */
    public static final class InstanceHolder {
        public static final RuntimeBroadcastEventManager_Factory INSTANCE = new RuntimeBroadcastEventManager_Factory();
    }

    @Override
    public Object get() {
        return new RuntimeBroadcastEventManager();
    }
}
