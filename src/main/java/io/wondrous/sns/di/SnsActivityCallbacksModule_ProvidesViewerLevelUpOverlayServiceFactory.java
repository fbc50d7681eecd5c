/*
 * Dagger Factory for the viewer level-up overlay services. With the LEVELS feature active, it
 * builds one ViewerLevelUpOverlayService over a composite of the app's own viewer level-up config
 * and a ViewerDefaultOverlayConfig; otherwise it returns an empty set.
 */
package io.wondrous.sns.di;

import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.overlays.OverlayCompositeConfig;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.overlays.viewer.ViewerDefaultOverlayConfig;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpOverlayService;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsActivityCallbacksModule_ProvidesViewerLevelUpOverlayServiceFactory implements Factory {
    public final Provider<SnsFeatures> featuresProvider;

    public final Provider<SnsAppSpecifics> appSpecificsProvider;

    public SnsActivityCallbacksModule_ProvidesViewerLevelUpOverlayServiceFactory(Provider<SnsFeatures> featuresProvider,
            Provider<SnsAppSpecifics> appSpecificsProvider) {
        this.featuresProvider = featuresProvider;
        this.appSpecificsProvider = appSpecificsProvider;
    }

    @Override
    public Object get() {
        SnsFeatures features = featuresProvider.get();
        SnsAppSpecifics specifics = appSpecificsProvider.get();
        Set services;
        if (features.isActive(SnsFeature.LEVELS)) {
            // The app specifics must be an SnsAppSpecificsTagged: any other type throws
            // ClassCastException, and null throws NullPointerException at the method call. Neither
            // can happen when LEVELS is inactive.
            OverlayConfig overlayConfig = ((SnsAppSpecificsTagged) specifics).viewerLevelUpOverlayConfig();
            ViewerDefaultOverlayConfig defaultConfig = new ViewerDefaultOverlayConfig();
            // The app's config is passed first and the default second; the immutable singleton set
            // holds only this one service.
            services = Collections.singleton(new ViewerLevelUpOverlayService(new OverlayCompositeConfig(overlayConfig, defaultConfig)));
        } else {
            services = Collections.emptySet();
        }
        Preconditions.checkNotNull(services, "Cannot return null from a non-@Nullable @Provides method");
        return services;
    }
}
