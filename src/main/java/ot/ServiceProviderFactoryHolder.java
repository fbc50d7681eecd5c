/*
 * Exposes the stream service component's streaming factory as a Provider. Both get and
 * serviceProviderFactory go back to the component on every call, so the component decides whether
 * each call returns the same instance.
 */
package ot;

import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;

import javax.inject.Provider;

/**
 * Hands out the streaming service factory of the stream service component.
 */
public final class ServiceProviderFactoryHolder implements Provider<StreamingServiceProviderFactory> {
    public final StreamServiceComponent component;

    public ServiceProviderFactoryHolder(StreamServiceComponent component) {
        this.component = component;
    }

    public StreamingServiceProviderFactory serviceProviderFactory() {
        return component.streamingServiceProviderFactory();
    }

    @Override
    public StreamingServiceProviderFactory get() {
        return serviceProviderFactory();
    }
}
