/*
 * Dagger Factory that builds an SnsAppInitializer from the Application and the provider of
 * activity lifecycle callbacks.
 */
package io.wondrous.sns.di;

import android.app.Application;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsAppInitializer_Factory implements Factory {
    public final Provider<Application> applicationProvider;

    public final Provider<Set<Application.ActivityLifecycleCallbacks>> activityCallbacksProvider;

    public SnsAppInitializer_Factory(Provider<Application> applicationProvider,
            Provider<Set<Application.ActivityLifecycleCallbacks>> activityCallbacksProvider) {
        this.applicationProvider = applicationProvider;
        this.activityCallbacksProvider = activityCallbacksProvider;
    }

    @Override
    public Object get() {
        // The Application is resolved here, but the callbacks Provider itself is passed, so that
        // set is not fetched when the initializer is created.
        return new SnsAppInitializer(applicationProvider.get(), activityCallbacksProvider);
    }
}
