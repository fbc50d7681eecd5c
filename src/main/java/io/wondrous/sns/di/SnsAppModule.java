/*
 * Holds the values a host app passes to the library and exposes them as SnsDependencies: an image
 * loader, app specifics, a tracker, a performance tracer and the Application. These are fixed at
 * construction. The economy manager is instead fetched from the app specifics on each request, and
 * preferences are opened through the Application.
 */
package io.wondrous.sns.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.tracker.SnsTracker;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class SnsAppModule implements SnsDependencies {
    public final SnsImageLoader sdkModule;

    /**
     * The same image loader as sdkModule, under the name most components read.
     */
    public final SnsImageLoader imageLoader;

    public final Application application;

    public final SnsTracker featureFlags;

    public final SnsAppSpecifics appSpecifics;

    public final SnsPerformanceTracer performanceTracer;

    public FeatureProvider applicationProvider;

    public SnsAppModule(
            SnsImageLoader sdkModule,
            SnsAppSpecifics appSpecifics,
            SnsTracker featureFlags,
            SnsPerformanceTracer performanceTracer,
            Application application) {
        this.sdkModule = sdkModule;
        this.imageLoader = sdkModule;
        this.application = application;
        this.appSpecifics = appSpecifics;
        this.featureFlags = featureFlags;
        this.performanceTracer = performanceTracer;
        dagger.internal.Factory applicationFactory = InstanceFactory.create(application);
        // Wraps the Application in a Dagger instance factory and then in a FeatureProvider built
        // with the int 17. This is the only non-final field.
        this.applicationProvider = new FeatureProvider(applicationFactory, 17);
    }

    @Override
    public final Set getFromCore() {
        // Returns an immutable set holding just the tracker, so adding to it throws
        // UnsupportedOperationException.
        return java.util.Collections.singleton(featureFlags);
    }

    public final EconomyManager getEconomyManager() {
        EconomyManager economyManager = appSpecifics.getEconomyManager();
        // Throws NullPointerException if the app specifics return no economy manager. Nothing is
        // cached, so each call asks again.
        Preconditions.checkNotNullFromProvides(economyManager);
        return economyManager;
    }

    /**
     * Gives the same result and applies the same null check as getEconomyManager().
     */
    public final EconomyManager economyManager() {
        return getEconomyManager();
    }

    /**
     * The library's shared preferences file, the same one its preference classes open by name.
     */
    public final SharedPreferences appPreferences() {
        // Android returns one shared SharedPreferences object per name within a process, so every
        // caller sees the same state. MODE_PRIVATE restricts the file to this app.
        return application.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE);
    }
}
