package io.wondrous.sns.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.tracker.SnsTracker;

import java.util.Collections;
import java.util.Set;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * The host app's core bindings. Component implementations and CoreServiceProvider cast their
 * module to this class and read its fields directly, so these fields must stay public.
 */
public final class SdkModule implements SnsDependencies {
    public final ImageLoader imageLoader;

    public final SnsAppSpecifics appSpecifics;

    public final SnsTracker tracker;

    public final SnsPerformanceTracer performanceTracer;

    public final Application application;

    /**
     * Hands out the system location manager, or null without the coarse location permission.
     */
    public final FeatureProvider locationManagerProvider;

    public SdkModule(
            ImageLoader imageLoader,
            SnsAppSpecifics appSpecifics,
            SnsTracker tracker,
            SnsPerformanceTracer performanceTracer,
            Application application) {
        this.imageLoader = imageLoader;
        this.appSpecifics = appSpecifics;
        this.tracker = tracker;
        this.performanceTracer = performanceTracer;
        this.application = application;
        this.locationManagerProvider = new FeatureProvider(InstanceFactory.create(application), 17);
    }

    @Override
    public final Set<SnsTracker> getFromCore() {
        return Collections.singleton(tracker);
    }

    /**
     * The library's shared preferences file, the same one its preference classes open by name.
     */
    public final SharedPreferences appPreferences() {
        return application.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE);
    }

    /**
     * The economy manager the host app gives the library.
     */
    public final SnsEconomyManager sdk() {
        SnsEconomyManager economyManager = appSpecifics.getEconomyManager();
        Preconditions.checkNotNullFromProvides(economyManager);
        return economyManager;
    }
}
