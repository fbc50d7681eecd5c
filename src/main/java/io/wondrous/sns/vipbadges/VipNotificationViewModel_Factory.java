/*
 * Creates a VipNotificationViewModel from a single config repository provider. On each get() call
 * it reads the provider and constructs a new instance.
 */
package io.wondrous.sns.vipbadges;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipNotificationViewModel_Factory implements Factory<VipNotificationViewModel> {
    public final Provider<ConfigRepository> configRepositoryProvider;

    public VipNotificationViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public VipNotificationViewModel get() {
        return new VipNotificationViewModel(configRepositoryProvider.get());
    }
}
