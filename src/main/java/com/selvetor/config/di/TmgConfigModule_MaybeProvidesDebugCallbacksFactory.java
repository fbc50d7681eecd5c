/*
 * Dagger factory that delegates to the module's maybeProvidesDebugCallbacks and may return null.
 * Unlike the other module factories here it does no null check, so a missing debug callbacks
 * object passes straight through.
 */
package com.selvetor.config.di;

import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;

import org.jetbrains.annotations.Nullable;

import dagger.internal.Factory;

public final class TmgConfigModule_MaybeProvidesDebugCallbacksFactory implements Factory <DebugConfigContainerCallbacks> {
    public final TmgConfigModule module;

    public TmgConfigModule_MaybeProvidesDebugCallbacksFactory(TmgConfigModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public DebugConfigContainerCallbacks get() {
        return module.maybeProvidesDebugCallbacks();
    }
}
