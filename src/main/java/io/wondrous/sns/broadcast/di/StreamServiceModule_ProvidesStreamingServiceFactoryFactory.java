/*
 * Declares the Dagger Factory for the module's StreamingServiceProviderFactory binding; it keeps
 * no providers and no state.
 */
package io.wondrous.sns.broadcast.di;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;

import dagger.internal.Factory;

public final class StreamServiceModule_ProvidesStreamingServiceFactoryFactory implements Factory<StreamingServiceProviderFactory> {

    @Override
    public StreamingServiceProviderFactory get() {
        // Always throws a NullPointerException
        throw null;
    }
}
