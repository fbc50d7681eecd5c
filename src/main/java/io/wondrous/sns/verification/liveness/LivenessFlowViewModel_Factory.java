/*
 * Dagger factory that assembles a LivenessFlowViewModel from four injected sources: the Android
 * Application, the config repository, the app-specifics object and the economy manager. The
 * providers are kept in public final fields that are set once in the constructor. get() resolves
 * them only when a view model is requested.
 */
package io.wondrous.sns.verification.liveness;

import android.app.Application;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LivenessFlowViewModel_Factory implements Factory<LivenessFlowViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;
    public final Provider<SnsEconomyManager> snsEconomyManagerProvider;

    public LivenessFlowViewModel_Factory(Provider<Application> applicationProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<SnsAppSpecifics> snsAppSpecificsProvider, Provider<SnsEconomyManager> snsEconomyManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.snsAppSpecificsProvider = snsAppSpecificsProvider;
        this.snsEconomyManagerProvider = snsEconomyManagerProvider;
    }

    @Override // javax.inject.Provider
    public LivenessFlowViewModel get() {
        // Arguments go in the order application, config, app specifics, economy, matching the
        // constructor's parameter order; each call yields a fresh view model.
        return new LivenessFlowViewModel(this.applicationProvider.get(), this.configRepositoryProvider.get(), this.snsAppSpecificsProvider.get(), this.snsEconomyManagerProvider.get());
    }
}
