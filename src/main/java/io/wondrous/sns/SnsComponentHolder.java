package io.wondrous.sns;

import android.app.Application;

import com.selvetor.sns.features.SnsFeatures;

import checks.Preconditions2;
import components.ComponentProvider;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.AppComponentBuilder;
import io.wondrous.sns.di.DefaultsHolder;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsComponentBuilder;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.verification.VerificationUiComponent;

import tracking.Tracker;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.profile.view.formatter.FormattersComponentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;
import sns.tags.di.TagsComponent;

/**
 * Builds the SnsDiComponent once from the host app's dependencies.
 */
public final class SnsComponentHolder {
    public final SnsDiComponent component;

    public SnsComponentHolder(Application application, SnsAppSpecifics snsAppSpecifics, SnsImageLoaderDelegate snsImageLoaderDelegate, Tracker tracker, SnsDataComponent snsDataComponent, ComponentProvider componentProvider, VerificationUiComponent verificationUiComponent, ProfileRoadblockComponent profileRoadblockComponent, SnsProfileFormattersComponent snsProfileFormattersComponent, TagsComponent tagsComponent, SnsFeatures snsFeatures, SnsPerformanceTracer snsPerformanceTracer, SnsPremiumSubscriptionNavigator snsPremiumSubscriptionNavigator, SnsPremiumSubscriptionDefinition snsPremiumSubscriptionDefinition) {
        AppComponentBuilder builder = new AppComponentBuilder(0);
        builder.appSpecifics = snsAppSpecifics;
        // The image loader delegate goes into sdkModule and the tracker into featureFlags. The
        // checks below test those fields as ImageLoader and Tracker.
        builder.sdkModule = snsImageLoaderDelegate;
        builder.featureFlags = tracker;
        builder.performanceTracer = snsPerformanceTracer;
        // getClass() throws NullPointerException for a null application before it is stored.
        application.getClass();
        builder.application = application;
        // Each required field is checked after it is set. performanceTracer has no check.
        Preconditions2.checkRequirement(ImageLoader.class, builder.sdkModule);
        Preconditions2.checkRequirement(SnsAppSpecifics.class, builder.appSpecifics);
        Preconditions2.checkRequirement(Tracker.class, builder.featureFlags);
        Preconditions2.checkRequirement(Application.class, builder.application);
        SnsAppModule appModule = new SnsAppModule(builder.sdkModule, builder.appSpecifics, builder.featureFlags, builder.performanceTracer, builder.application);
        int i = DefaultsHolder.VALUE;
        SnsComponentBuilder componentBuilder = new SnsComponentBuilder(0);
        FormattersComponentFactory.builder().build().getClass();
        componentBuilder.appModule = appModule;
        componentBuilder.dataComponent = snsDataComponent;
        componentBuilder.componentProvider = componentProvider;
        componentBuilder.application = application;
        componentBuilder.features = snsFeatures;
        componentBuilder.verificationUiComponent = verificationUiComponent;
        componentBuilder.profileRoadblockComponent = profileRoadblockComponent;
        componentBuilder.tagsComponent = tagsComponent;
        componentBuilder.profileFormattersComponent = snsProfileFormattersComponent;
        componentBuilder.premiumSubscriptionNavigator = snsPremiumSubscriptionNavigator;
        componentBuilder.premiumSubscriptionDefinition = snsPremiumSubscriptionDefinition;
        // features, premiumSubscriptionNavigator and premiumSubscriptionDefinition have no check
        // here.
        Preconditions2.checkRequirement(SnsDataComponent.class, componentBuilder.dataComponent);
        Preconditions2.checkRequirement(ComponentProvider.class, componentBuilder.componentProvider);
        Preconditions2.checkRequirement(VerificationUiComponent.class, componentBuilder.verificationUiComponent);
        Preconditions2.checkRequirement(ProfileRoadblockComponent.class, componentBuilder.profileRoadblockComponent);
        Preconditions2.checkRequirement(TagsComponent.class, componentBuilder.tagsComponent);
        Preconditions2.checkRequirement(SnsProfileFormattersComponent.class, componentBuilder.profileFormattersComponent);
        Preconditions2.checkRequirement(Application.class, componentBuilder.application);
        // The argument order differs from the assignment order above: formatters come before tags,
        // and application after them. It must keep matching the SnsDiComponent constructor.
        this.component = new SnsDiComponent(componentBuilder.appModule, componentBuilder.dataComponent, componentBuilder.componentProvider, componentBuilder.verificationUiComponent, componentBuilder.profileRoadblockComponent, componentBuilder.profileFormattersComponent, componentBuilder.tagsComponent, componentBuilder.application, componentBuilder.features, componentBuilder.premiumSubscriptionNavigator, componentBuilder.premiumSubscriptionDefinition);
    }
}
