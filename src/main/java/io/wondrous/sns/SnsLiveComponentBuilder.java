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
import io.wondrous.sns.broadcast.di.DaggerStreamServiceComponent;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.service.ConfigurableStreamingServiceFactory;
import ot.ServiceProviderFactoryHolder;
import io.wondrous.sns.data.UpcomingShowsRepository;

import javax.inject.Provider;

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

    /**
     * The upcoming shows repository of the builder's Parse component, handed on to the component.
     */
    public Provider<UpcomingShowsRepository> upcomingShowsRepository;

    public SnsLiveComponentBuilder(Application application) {
        this.application = application;
    }

    /**
     * Builds the holder; the holder checks that each required part is set. The host's component
     * source, verification screens and tags component carry no members the library reads, so one
     * the host (or its mutator) doesn't set is a plain one of its type, as the formatters are the
     * default ones.
     */
    public SnsComponentHolder build() {
        SnsProfileFormattersComponent formatters = profileFormattersComponent != null
                ? profileFormattersComponent : FormattersComponentFactory.builder().build();
        ComponentProvider components = componentProvider != null ? componentProvider : new ComponentProvider() {
        };
        VerificationUiComponent verification = verificationUiComponent != null ? verificationUiComponent
                : new VerificationUiComponent() {
                };
        TagsComponent tags = tagsComponent != null ? tagsComponent : new TagsComponent() {
        };
        SnsComponentHolder holder = new SnsComponentHolder(application, hostAppConfig, imageLoader, logger, snsDataComponent,
                components, verification, profileRoadblockComponent, formatters, tags,
                snsFeatures, performanceTracer, premiumSubscriptionNavigator, premiumSubscriptionDefinition);
        // The stream service component's streaming service factory is handed on, as the live
        // component's builder does; without one from the host, the default one SnsLive builds.
        StreamServiceComponent streams = streamServiceComponent != null ? streamServiceComponent
                : DaggerStreamServiceComponent.builder()
                        .serviceProviderFactory(new ConfigurableStreamingServiceFactory(snsDataComponent.config(),
                                hostAppConfig.isParseFallbackEnabled()))
                        .isDebugging(hostAppConfig.altbeaconDebugging())
                        .build();
        holder.component.serviceProviderFactoryProvider = new ServiceProviderFactoryHolder(streams);
        holder.component.upcomingShowsRepositoryProvider = upcomingShowsRepository;
        return holder;
    }
}
