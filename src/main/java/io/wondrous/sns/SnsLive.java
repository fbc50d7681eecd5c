/*
 * The app's entry point into the live-streaming library. The Builder collects app-supplied parts
 * and fills in defaults for the stream service, verification and tracker. The constructor then
 * builds the core Dagger component and the live component on top of it, and registers the parse
 * model classes. It also schedules the component's initializer for the process's next start.
 * Afterwards the rest of the app reaches the library through the public component.
 */
package io.wondrous.sns;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.meetme.util.Objects;
import com.meetme.util.androidx.lifecycle.OneShotObserverKt;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.VerificationRepositoryImpl;
import com.selvetor.verification.navigation.VerificationNavigatorImpl;

import io.wondrous.sns.api.parse.model.SnsParseObjects;
import io.wondrous.sns.broadcast.di.DaggerStreamServiceComponent;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.DaggerSnsCoreComponent;
import io.wondrous.sns.di.DaggerSnsLiveComponent;
import io.wondrous.sns.di.SnsCoreComponent;
import io.wondrous.sns.di.SnsLiveComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.service.ConfigurableStreamingServiceFactory;
import io.wondrous.sns.tracker.NoopSnsTracker;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.util.SnsTheme;

/**
 * Wrapper entry point around an SNS-powered broadcasting system.
 *
 * Applications will build this instance up through the use of the
 * builder instance.
 */
public class SnsLive {

    /**
     * Lets the host app hand out its single SnsLive however it chooses.
     */
    public interface Provider {
        /**
         * Get the {@link SnsLive} instance for the appropriate app (determined by the provider).
         */
        SnsLive provideSnsLive();
    };

    /**
     * Set once in the constructor; the whole dependency graph is reached through it.
     */
    public final SnsLiveComponent component;

    /**
     * The image loader is wrapped in SnsImageLoaderDelegate before entering the graph. The core
     * component is built first because the live component takes it as a dependency.
     */
    private SnsLive(Application application, SnsAppSpecifics appSpecifics,
            SnsImageLoader imageLoader,
            SnsTracker tracker,
            SnsDataComponent dataComponent,
            StreamServiceComponent streamServiceComponent,
            VerificationComponent verificationComponent,
            SnsFeatures features) {
        // Build the core component from the app-specific configurations
        SnsCoreComponent coreComponent = DaggerSnsCoreComponent.builder()
                .appSpecifics(appSpecifics)
                .imageLoader(new SnsImageLoaderDelegate(imageLoader))
                .tracker(tracker)
                .appContext(application)
                .build();

        component = DaggerSnsLiveComponent.builder()
                .snsCoreComponent(coreComponent)
                .dataComponent(dataComponent)
                .appContext(application)
                .streamServiceComponent(streamServiceComponent)
                .verificationComponent(verificationComponent)
                .features(features)
                .build();

        SnsParseObjects.register();
        // The library's app initializer (its activities' overlays) runs on the process's next start,
        // as BaseSnsLiveBuilder runs it.
        OneShotObserverKt.doOnNextStart(ProcessLifecycleOwner.get().getLifecycle(), () -> component.initializer().init());
    }

    /**
     * The application context must be an Application, otherwise IllegalArgumentException; the
     * builder keeps that Application.
     */
    public static Builder newBuilder(Context context) {
        Context appContext = context.getApplicationContext();
        if (!(appContext instanceof Application)) {
            throw new IllegalArgumentException("SnsLive requires ApplicationContext to be Application");
        }
        return new Builder((Application) appContext);
    }

    /**
     * Fields are set directly. appSpecifics, imageLoader and dataComponent must be supplied,
     * features may stay null, and the tracker, stream service and verification components get
     * defaults in build.
     */
    public static class Builder {

        public final Application application;
        public SnsDataComponent dataComponent;

        public SnsAppSpecifics appSpecifics;
        public SnsImageLoader imageLoader;
        public @Nullable
        SnsFeatures features;

        public @Nullable
        SnsTracker tracker;
        public @Nullable
        StreamServiceComponent streamServiceComponent;

        public @Nullable
        VerificationComponent verificationComponent;

        private Builder(Application application) {
            this.application = application;
        }

        /**
         * Build with help of dagger
         */
        public SnsLive build() {
            // Building the default stream service reads dataComponent.config() and two
            // appSpecifics flags, so both must already be set when no stream service component was
            // supplied.
            if (streamServiceComponent == null) {
                streamServiceComponent = DaggerStreamServiceComponent.builder()
                        .serviceProviderFactory(new ConfigurableStreamingServiceFactory(dataComponent.config(), appSpecifics.isParseFallbackEnabled()))
                        .isDebugging(appSpecifics.altbeaconDebugging())
                        .build();
            }

            if (verificationComponent == null) {
                verificationComponent = VerificationComponent.Companion
                        .builder()
                        .repository(VerificationRepositoryImpl.instance())
                        .navigator(VerificationNavigatorImpl.instance())
                        .build();
            }

            // A no-op tracker stands in when the app tracks nothing.
            if (tracker == null) {
                tracker = new NoopSnsTracker();
            }

            // Theme overlay the library renders with
            SnsTheme.defaultTheme = R.style.Sns_ThemeOverlay;

            // features is the only argument not passed through requireNonNull, so it may be null
            // here. Each build call has also just overwritten the global SnsTheme.defaultTheme.
            return new SnsLive(
                    application,
                    Objects.requireNonNull(appSpecifics),
                    Objects.requireNonNull(imageLoader),
                    Objects.requireNonNull(tracker),
                    Objects.requireNonNull(dataComponent),
                    Objects.requireNonNull(streamServiceComponent),
                    Objects.requireNonNull(verificationComponent),
                    features
            );
        }
    }

}
