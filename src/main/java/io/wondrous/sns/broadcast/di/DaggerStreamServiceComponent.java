/*
 * Wires the stream-service graph. The builder collects a debugging flag and a caller-supplied
 * StreamingServiceProviderFactory. The private constructor chains providers so that the flag feeds
 * StreamServiceModule.isDebugging, whose result feeds the default-factory provider.
 * streamingServiceProviderFactory() hands the supplied factory and that still-unevaluated default
 * provider to the module, which chooses the result. Nothing is cached, so each call asks the
 * module again.
 */
package io.wondrous.sns.broadcast.di;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerStreamServiceComponent implements StreamServiceComponent {
    public final StreamingServiceProviderFactory serviceProviderFactory;

    public Provider<Boolean> isDebugging;

    public Provider<Boolean> isDebuggingFactory;

    public Provider<StreamingServiceProviderFactory> defaultServiceProviderFactory;

    private DaggerStreamServiceComponent(Boolean isDebugging, StreamingServiceProviderFactory serviceProviderFactory) {
        this.serviceProviderFactory = serviceProviderFactory;
        // createNullable lets a null flag through. A null result from the module's isDebugging
        // would fail the null check in IsDebuggingFactory, and only when the default provider's
        // get() is actually called.
        this.isDebugging = InstanceFactory.createNullable(isDebugging);
        this.isDebuggingFactory = new StreamServiceModule_IsDebuggingFactory(this.isDebugging);
        this.defaultServiceProviderFactory = new StreamServiceModule_ProvidesDefaultStreamingServiceFactoryFactory(this.isDebuggingFactory);
    }

    @Override
    public StreamingServiceProviderFactory streamingServiceProviderFactory() {
        StreamingServiceProviderFactory factory = StreamServiceModule.providesStreamingServiceFactory(serviceProviderFactory, defaultServiceProviderFactory);
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    public static StreamServiceComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements StreamServiceComponent.Builder {
        public Boolean isDebugging;

        public StreamingServiceProviderFactory serviceProviderFactory;

        @Override
        public StreamServiceComponent.Builder isDebugging(Boolean isDebugging) {
            this.isDebugging = isDebugging;
            return this;
        }

        @Override
        public StreamServiceComponent.Builder serviceProviderFactory(StreamingServiceProviderFactory factory) {
            this.serviceProviderFactory = factory;
            return this;
        }

        @Override
        public StreamServiceComponent build() {
            // build() checks neither value, so a component can be built with either one still
            // null.
            return new DaggerStreamServiceComponent(isDebugging, serviceProviderFactory);
        }
    }
}
