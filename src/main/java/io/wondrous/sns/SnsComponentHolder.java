/*
 * Builds the root dependency graph, an SnsDiComponent, from application-level collaborators in two
 * stages. An AppComponentBuilder collects the app-level values that become an SnsAppModule. An
 * SnsComponentBuilder then combines that module with the data, UI, tags, formatter, feature and
 * premium components. Each stage checks its required values with
 * Preconditions.checkBuilderRequirement before constructing anything, so a missing required
 * argument fails inside this constructor. The finished graph is kept in the final component field.
 */
package io.wondrous.sns;

import android.app.Application;

import com.selvetor.sns.features.SnsFeatures;

import dagger.internal.Preconditions;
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

import io.wondrous.sns.tracker.SnsTracker;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.profile.view.formatter.FormattersComponentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;
import sns.tags.di.TagsComponent;

public final class SnsComponentHolder {
    /**
     * Assigned once at the end of the constructor and never reassigned.
     */
    public final SnsDiComponent component;

    public SnsComponentHolder(Application application, SnsAppSpecifics snsAppSpecifics, SnsImageLoaderDelegate snsImageLoaderDelegate, SnsTracker tracker, SnsDataComponent snsDataComponent, ComponentProvider componentProvider, VerificationUiComponent verificationUiComponent, ProfileRoadblockComponent profileRoadblockComponent, SnsProfileFormattersComponent snsProfileFormattersComponent, TagsComponent tagsComponent, SnsFeatures snsFeatures, SnsPerformanceTracer snsPerformanceTracer, SnsPremiumSubscriptionNavigator snsPremiumSubscriptionNavigator, SnsPremiumSubscriptionDefinition snsPremiumSubscriptionDefinition) {
        AppComponentBuilder builder = new AppComponentBuilder(0);
        builder.appSpecifics = snsAppSpecifics;
        // The image loader delegate goes into sdkModule and the tracker into featureFlags. The
        // checks below test those fields as ImageLoader and SnsTracker.
        builder.sdkModule = snsImageLoaderDelegate;
        builder.featureFlags = tracker;
        // performanceTracer is not among the checked requirements below, so it can reach
        // SnsAppModule as null.
        builder.performanceTracer = snsPerformanceTracer;
        // getClass on a null reference throws NullPointerException, so a null application fails
        // here, before it is assigned.
        application.getClass();
        builder.application = application;
        // Each check names its requirement with a class literal. sdkModule is checked as
        // ImageLoader and featureFlags as SnsTracker.
        Preconditions.checkBuilderRequirement(builder.sdkModule, ImageLoader.class);
        Preconditions.checkBuilderRequirement(builder.appSpecifics, SnsAppSpecifics.class);
        Preconditions.checkBuilderRequirement(builder.featureFlags, SnsTracker.class);
        Preconditions.checkBuilderRequirement(builder.application, Application.class);
        // SnsAppModule is built from the builder fields, not the constructor parameters, in this
        // order: image loader, app specifics, tracker, performance tracer, application.
        SnsAppModule appModule = new SnsAppModule(builder.sdkModule, builder.appSpecifics, builder.featureFlags, builder.performanceTracer, builder.application);
        int i = DefaultsHolder.VALUE;
        SnsComponentBuilder componentBuilder = new SnsComponentBuilder(0);
        FormattersComponentFactory.builder().build().getClass();
        componentBuilder.appModule = appModule;
        componentBuilder.dataComponent = snsDataComponent;
        componentBuilder.componentProvider = componentProvider;
        componentBuilder.application = application;
        // features, premiumSubscriptionNavigator, premiumSubscriptionDefinition and appModule are
        // not checked below, so nulls among them pass through to SnsDiComponent.
        componentBuilder.features = snsFeatures;
        componentBuilder.verificationUiComponent = verificationUiComponent;
        componentBuilder.profileRoadblockComponent = profileRoadblockComponent;
        componentBuilder.tagsComponent = tagsComponent;
        componentBuilder.profileFormattersComponent = snsProfileFormattersComponent;
        componentBuilder.premiumSubscriptionNavigator = snsPremiumSubscriptionNavigator;
        componentBuilder.premiumSubscriptionDefinition = snsPremiumSubscriptionDefinition;
        Preconditions.checkBuilderRequirement(componentBuilder.dataComponent, SnsDataComponent.class);
        Preconditions.checkBuilderRequirement(componentBuilder.componentProvider, ComponentProvider.class);
        Preconditions.checkBuilderRequirement(componentBuilder.verificationUiComponent, VerificationUiComponent.class);
        Preconditions.checkBuilderRequirement(componentBuilder.profileRoadblockComponent, ProfileRoadblockComponent.class);
        Preconditions.checkBuilderRequirement(componentBuilder.tagsComponent, TagsComponent.class);
        Preconditions.checkBuilderRequirement(componentBuilder.profileFormattersComponent, SnsProfileFormattersComponent.class);
        Preconditions.checkBuilderRequirement(componentBuilder.application, Application.class);
        // The argument order differs from the check order above: profileFormattersComponent comes
        // before tagsComponent here, and application comes before features.
        this.component = new SnsDiComponent(componentBuilder.appModule, componentBuilder.dataComponent, componentBuilder.componentProvider, componentBuilder.verificationUiComponent, componentBuilder.profileRoadblockComponent, componentBuilder.profileFormattersComponent, componentBuilder.tagsComponent, componentBuilder.application, componentBuilder.features, componentBuilder.premiumSubscriptionNavigator, componentBuilder.premiumSubscriptionDefinition);
    }
}
