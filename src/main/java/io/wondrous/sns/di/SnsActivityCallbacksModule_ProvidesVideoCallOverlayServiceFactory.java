/*
 * Dagger Factory for the set of video-call overlay services. When the VIDEO_CALL feature is active
 * it returns a single VideoCallOverlayService built on a composite of the tagged and default
 * video-call overlay configs; otherwise it returns an empty set. Feature state and app specifics
 * are fetched from their providers on each call.
 */
package io.wondrous.sns.di;

import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.videocalling.TaggedVideoCallOverlayConfig;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.overlays.OverlayCompositeConfig;
import io.wondrous.sns.overlays.videocall.VideoCallDefaultOverlayConfig;
import io.wondrous.sns.overlays.videocall.VideoCallOverlayService;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsActivityCallbacksModule_ProvidesVideoCallOverlayServiceFactory implements Factory {
    public final Provider<SnsFeatures> featuresProvider;

    public final Provider<SnsAppSpecifics> appSpecificsProvider;

    public SnsActivityCallbacksModule_ProvidesVideoCallOverlayServiceFactory(Provider<SnsFeatures> featuresProvider,
            Provider<SnsAppSpecifics> appSpecificsProvider) {
        this.featuresProvider = featuresProvider;
        this.appSpecificsProvider = appSpecificsProvider;
    }

    @Override
    public Object get() {
        SnsFeatures features = featuresProvider.get();
        SnsAppSpecifics specifics = appSpecificsProvider.get();
        Set services;
        // The feature flag is read on each get() call, so the result matches the flag at the
        // moment the set is provided.
        if (features.isActive(SnsFeature.VIDEO_CALL)) {
            // A non-null specifics of another type fails the cast with ClassCastException, and a
            // null one reaches throw null and raises NullPointerException; both happen only on the
            // active branch.
            if ((SnsAppSpecificsTagged) specifics == null) {
                throw null;
            }
            TaggedVideoCallOverlayConfig taggedConfig = new TaggedVideoCallOverlayConfig();
            VideoCallDefaultOverlayConfig defaultConfig = new VideoCallDefaultOverlayConfig();
            services = Collections.singleton(new VideoCallOverlayService(new OverlayCompositeConfig(taggedConfig, defaultConfig)));
        } else {
            // An inactive feature gives an empty immutable set rather than null, so callers can
            // still iterate the result.
            services = Collections.emptySet();
        }
        Preconditions.checkNotNull(services, "Cannot return null from a non-@Nullable @Provides method");
        return services;
    }
}
