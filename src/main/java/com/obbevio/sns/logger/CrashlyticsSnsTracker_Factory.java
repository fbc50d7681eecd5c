package com.obbevio.sns.logger;

import dagger.internal.Factory;

public final class CrashlyticsSnsTracker_Factory implements Factory<CrashlyticsSnsTracker> {
    @Override
    public CrashlyticsSnsTracker get() {
        return new CrashlyticsSnsTracker();
    }

    /**
     * The holder class defers creating the shared factory until INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final CrashlyticsSnsTracker_Factory INSTANCE = new CrashlyticsSnsTracker_Factory();
    }
}
