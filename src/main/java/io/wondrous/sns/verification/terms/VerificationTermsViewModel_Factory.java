/*
 * Dagger factory that builds a VerificationTermsViewModel from a config repository and a
 * verification repository, each obtained through its own provider. The constructor just stores
 * both providers. Every get() call resolves both and hands them, config first, to a newly created
 * view model, so no instance is kept here.
 */
package io.wondrous.sns.verification.terms;

import com.selvetor.verification.VerificationRepository;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerificationTermsViewModel_Factory implements Factory<VerificationTermsViewModel> {
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<VerificationRepository> verificationRepositoryProvider;

    public VerificationTermsViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider, Provider<VerificationRepository> verificationRepositoryProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.verificationRepositoryProvider = verificationRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public VerificationTermsViewModel get() {
        return new VerificationTermsViewModel(this.configRepositoryProvider.get(), this.verificationRepositoryProvider.get());
    }
}
