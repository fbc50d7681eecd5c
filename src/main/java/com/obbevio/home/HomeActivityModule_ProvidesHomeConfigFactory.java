/*
 * Produces HomeConfig from the current AppExperiments by calling
 * HomeActivityModule.providesHomeConfig on each get(). Nothing is cached here, so each call
 * reflects whatever AppExperiments instance the provider returns, and a null config throws
 * NullPointerException.
 */
package com.obbevio.home;

import com.obbevio.experiments.AppExperiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesHomeConfigFactory implements Factory<HomeConfig> {
    public final Provider<AppExperiments> appExperiments;

    public HomeActivityModule_ProvidesHomeConfigFactory(Provider<AppExperiments> appExperiments) {
        this.appExperiments = appExperiments;
    }

    @Override
    public HomeConfig get() {
        HomeConfig config = HomeActivityModule.providesHomeConfig(appExperiments.get());
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
