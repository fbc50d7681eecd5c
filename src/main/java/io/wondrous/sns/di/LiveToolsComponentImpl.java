/*
 * Fills a live tools dialog fragment from a parent SnsDiComponent, writing the tracker set, app
 * specifics, view model factory, image loader, features and navigation factory straight into its
 * fields. It also sets a feature theme from a static call.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.livetools.LiveToolsComponent;
import io.wondrous.sns.livetools.LiveToolsDialogFragment;
import io.wondrous.sns.livetools.LiveToolsThemeProvider;

/**
 * Holds only the parent reference, so it keeps no state between injections.
 */
public final class LiveToolsComponentImpl implements LiveToolsComponent {

    public final SnsDiComponent parentComponent;

    public LiveToolsComponentImpl(SnsDiComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public void inject(LiveToolsDialogFragment instance) {
        instance.tracker = parentComponent.getTrackerSet();
        // Throws ClassCastException if coreDependencies is not a SnsAppModule.
        SnsAppModule dependencies = (SnsAppModule) parentComponent.coreDependencies;
        SnsAppSpecifics appSpecifics = dependencies.appSpecifics;
        // A null appSpecifics throws here after the tracker set is already stored, leaving the
        // fragment partly filled.
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecifics = appSpecifics;
        instance.viewModelFactory = parentComponent.viewModelFactory.get();
        ImageLoader imageLoader = dependencies.imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
        instance.snsFeatures = parentComponent.features.get();
        instance.navigationFactory = parentComponent.navFactory.get();
        // The theme comes from a static provider call, not from the parent component.
        instance.featureTheme = LiveToolsThemeProvider.provideFeatureTheme();
    }

}
