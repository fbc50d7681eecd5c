/*
 * Supplies the default StreamingServiceProviderFactory. Each get() reads the debugging flag from
 * debugProvider, builds a factory through
 * StreamServiceModule.providesDefaultStreamingServiceFactory and throws NullPointerException if
 * that returns null. Nothing is cached, so repeated calls return whatever the module produces each
 * time.
 */
package io.wondrous.sns.broadcast.di;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamServiceModule_ProvidesDefaultStreamingServiceFactoryFactory implements Factory<StreamingServiceProviderFactory> {
    public final Provider<Boolean> debugProvider;

    public StreamServiceModule_ProvidesDefaultStreamingServiceFactoryFactory(
            Provider<Boolean> debugProvider) {
        this.debugProvider = debugProvider;
    }

    @Override
    public StreamingServiceProviderFactory get() {
        StreamingServiceProviderFactory factory = StreamServiceModule.providesDefaultStreamingServiceFactory(debugProvider.get());
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
