/*
 * Dagger factory that asks the module for its SnsClock on each get. A null clock is rejected with
 * a NullPointerException that carries the non-@Nullable message.
 */
package com.selvetor.config.di;

import com.meetme.util.time.SnsClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgConfigModule_ProvidesSnsClockFactory implements Factory <SnsClock> {
    public final TmgConfigModule module;

    public TmgConfigModule_ProvidesSnsClockFactory(TmgConfigModule module) {
        this.module = module;
    }

    @Override
    public SnsClock get() {
        SnsClock clock = module.providesSnsClock();
        Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        return clock;
    }
}
