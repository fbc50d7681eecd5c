/*
 * Wraps StreamServiceModule.isDebugging for Dagger. Each get() reads the raw flag, which may be
 * null, passes it to the module and rejects a null result with checkNotNull.
 */
package io.wondrous.sns.broadcast.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamServiceModule_IsDebuggingFactory implements Factory<Boolean> {
    public final Provider<Boolean> debuggingProvider;

    public StreamServiceModule_IsDebuggingFactory(
            Provider<Boolean> debuggingProvider) {
        this.debuggingProvider = debuggingProvider;
    }

    @Override
    public Boolean get() {
        Boolean isDebugging = StreamServiceModule.isDebugging(debuggingProvider.get());
        Preconditions.checkNotNull(isDebugging, "Cannot return null from a non-@Nullable @Provides method");
        return isDebugging;
    }
}
