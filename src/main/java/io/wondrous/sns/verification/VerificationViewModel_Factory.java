/*
 * Dagger factory that builds a VerificationViewModel from a config repository and a verification
 * repository, each supplied through its own provider. The constructor only stores the two
 * providers. Each get() call then pulls one value from each provider and passes them to a new view
 * model, so this factory caches no instance.
 */
package io.wondrous.sns.verification;

import com.selvetor.verification.VerificationRepository;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<VerificationRepository> verificationRepositoryProvider;

    public VerificationViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider, Provider<VerificationRepository> verificationRepositoryProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.verificationRepositoryProvider = verificationRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public VerificationViewModel get() {
        return new VerificationViewModel(this.configRepositoryProvider.get(), this.verificationRepositoryProvider.get());
    }
}
