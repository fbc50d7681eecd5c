package io.wondrous.sns;

import android.app.Application;

import com.selvetor.sns.features.SnsFeatures;

import components.ComponentProvider;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.verification.VerificationUiComponent;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.profile.view.formatter.FormattersComponentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;
import sns.tags.di.TagsComponent;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;

/**
 * Collects what the host's SnsLive builder hands the live library, and builds its component
 * holder from it. The host's component mutator may set any field before {@link #build()}.
 */
public final class SnsLiveComponentBuilder {
    public final Application application;

    public SnsTracker logger;
    public SnsImageLoaderDelegate imageLoader;
    public SnsAppSpecifics hostAppConfig;
    public SnsDataComponent snsDataComponent;
    public SnsLogoutListeners logoutListeners;
    public ProfileRoadblockComponent profileRoadblockComponent;
    public EconomyManager economyManager;
    public SnsFeatures snsFeatures;
    public SnsPerformanceTracer performanceTracer;
    public VerificationUiComponent verificationUiComponent;
    public StreamServiceComponent streamServiceComponent;
    public TagsComponent tagsComponent;
    public ComponentProvider componentProvider;
    public SnsProfileFormattersComponent profileFormattersComponent;
    public SnsPremiumSubscriptionNavigator premiumSubscriptionNavigator;
    public SnsPremiumSubscriptionDefinition premiumSubscriptionDefinition;

    public SnsLiveComponentBuilder(Application application) {
        this.application = application;
    }

    /**
     * Builds the holder; the holder checks that each required part is set.
     */
    public SnsComponentHolder build() {
        SnsProfileFormattersComponent formatters = profileFormattersComponent != null
                ? profileFormattersComponent : FormattersComponentFactory.builder().build();
        return new SnsComponentHolder(application, hostAppConfig, imageLoader, logger, snsDataComponent,
                componentProvider, verificationUiComponent, profileRoadblockComponent, formatters, tagsComponent,
                snsFeatures, performanceTracer, premiumSubscriptionNavigator, premiumSubscriptionDefinition);
    }
}
