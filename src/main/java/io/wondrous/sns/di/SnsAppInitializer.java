package io.wondrous.sns.di;

import android.app.Application;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the application and the provider of its activity callbacks; the set is built when
 * {@link #init()} registers it.
 */
public final class SnsAppInitializer {

    private final Application application;

    private final Provider<Set<Application.ActivityLifecycleCallbacks>> activityCallbacks;

    public SnsAppInitializer(Application application, Provider<Set<Application.ActivityLifecycleCallbacks>> activityCallbacks) {
        this.application = application;
        this.activityCallbacks = activityCallbacks;
    }

    /**
     * Registers each of the library's activity callbacks with the application.
     */
    public void init() {
        for (Application.ActivityLifecycleCallbacks callbacks : activityCallbacks.get()) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }
}
