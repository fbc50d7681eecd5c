/*
 * Dagger factory for SnsVerificationBadgeManager that holds a single ConfigRepository provider.
 * Each get() asks that provider for a repository and wraps it in a new manager, so whether
 * instances are shared depends on the provider passed in.
 */
package io.wondrous.sns.verification.badge;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsVerificationBadgeManager_Factory implements Factory<SnsVerificationBadgeManager> {
    public final Provider<ConfigRepository> configRepositoryProvider;

    public SnsVerificationBadgeManager_Factory(Provider<ConfigRepository> configRepositoryProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public SnsVerificationBadgeManager get() {
        return new SnsVerificationBadgeManager(this.configRepositoryProvider.get());
    }
}
