package io.wondrous.sns.di;

import android.app.Application;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the application and the provider of its activity callbacks; the set is left unbuilt here.
 */
public final class SnsAppInitializer {

    private final Application application;

    private final Provider<Set<Application.ActivityLifecycleCallbacks>> activityCallbacks;

    public SnsAppInitializer(Application application, Provider<Set<Application.ActivityLifecycleCallbacks>> activityCallbacks) {
        this.application = application;
        this.activityCallbacks = activityCallbacks;
    }
}
