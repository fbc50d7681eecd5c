/*
 * Creates a VipSettingsViewModel from a config provider and a profile provider. Each get() call
 * reads both providers in constructor order (config first, then profile) and returns a new view
 * model. Nothing is cached between calls.
 */
package io.wondrous.sns.vipsettings;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipSettingsViewModel_Factory implements Factory<VipSettingsViewModel> {
    public final Provider<ConfigRepository> configRepositoryProvider;

    public final Provider<ProfileRepository> profileRepositoryProvider;

    public VipSettingsViewModel_Factory(
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public VipSettingsViewModel get() {
        return new VipSettingsViewModel(configRepositoryProvider.get(), profileRepositoryProvider.get());
    }
}
