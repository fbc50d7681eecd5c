/*
 * Assembles the graph SnsLive runs on. Each setter stores one input and, except features, rejects
 * null at once. build then checks that the five required inputs were set, wraps the core
 * component's image loader, app specifics and tracker in an app module, and constructs an
 * SnsDiComponent over it. The streaming service factory and verification component are assigned to
 * that component only after it is constructed. Each build call creates a new component.
 */
package io.wondrous.sns.di;

import android.app.Application;

import com.selvetor.sns.features.SnsFeatures;

import dagger.internal.Preconditions;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.tracker.SnsTracker;
import ot.ServiceProviderFactoryHolder;
import sns.profile.view.formatter.FormattersComponentFactory;

/**
 * SnsLive's component: the core component's bindings become the app module, and the graph is the
 * SnsDiComponent over it and the data component, with the stream service component's streaming
 * service factory. The inputs SnsLive does not give (component provider, verification screens,
 * roadblock, tags, premium) stay null; the formatters are the default ones.
 */
public final class DaggerSnsLiveComponent {
    /**
     * The private constructor makes builder() the only entry point.
     */
    private DaggerSnsLiveComponent() {
    }

    public static SnsLiveComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements SnsLiveComponent.Builder {
        public Application application;
        public SnsFeatures features;
        public SnsCoreComponent snsCoreComponent;
        public SnsDataComponent dataComponent;
        public StreamServiceComponent streamServiceComponent;
        public VerificationComponent verificationComponent;

        @Override
        public SnsLiveComponent.Builder appContext(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public SnsLiveComponent.Builder features(SnsFeatures features) {
            // Features is the one input stored exactly as given, null included, and build does not
            // require it.
            this.features = features;
            return this;
        }

        @Override
        public SnsLiveComponent.Builder snsCoreComponent(SnsCoreComponent component) {
            this.snsCoreComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public SnsLiveComponent.Builder dataComponent(SnsDataComponent component) {
            this.dataComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public SnsLiveComponent.Builder streamServiceComponent(StreamServiceComponent component) {
            this.streamServiceComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public SnsLiveComponent.Builder verificationComponent(VerificationComponent component) {
            this.verificationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public SnsLiveComponent build() {
            // Dagger's checkBuilderRequirement throws, naming the missing type, for any required
            // input that was never set; features is not among them.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(snsCoreComponent, SnsCoreComponent.class);
            Preconditions.checkBuilderRequirement(dataComponent, SnsDataComponent.class);
            Preconditions.checkBuilderRequirement(streamServiceComponent, StreamServiceComponent.class);
            Preconditions.checkBuilderRequirement(verificationComponent, VerificationComponent.class);
            // The core's tracker set holds the one tracker it was built with.
            SnsTracker tracker = snsCoreComponent.trackers().iterator().next();
            SnsAppModule appModule = new SnsAppModule(snsCoreComponent.imageLoader(), snsCoreComponent.appSpecifics(),
                    tracker, null, application);
            // The positional nulls are the inputs SnsLive does not give; application and features
            // go into the graph exactly as they were passed to the builder.
            SnsDiComponent component = new SnsDiComponent(appModule, dataComponent, null, null, null,
                    FormattersComponentFactory.builder().build(), null, application, features, null, null);
            // Both fields are set after the constructor returns. They are therefore in place
            // before the component is handed out, but not while it is being constructed.
            component.serviceProviderFactoryProvider = new ServiceProviderFactoryHolder(streamServiceComponent);
            component.verificationComponent = verificationComponent;
            return component;
        }
    }
}
