/*
 * Dagger Factory that returns a new FabricSnsTracker on every get(); InstanceHolder holds one
 * shared, eagerly built factory instance.
 */
package com.obbevio.sns.logger;

import dagger.internal.Factory;

public final class CrashlyticsSnsTracker_Factory implements Factory<FabricSnsTracker> {
    @Override
    public FabricSnsTracker get() {
        return new FabricSnsTracker();
    }

    public static final class InstanceHolder {
        public static final CrashlyticsSnsTracker_Factory INSTANCE = new CrashlyticsSnsTracker_Factory();
    }
}
