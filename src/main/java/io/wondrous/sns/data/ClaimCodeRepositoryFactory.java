/*
 * Builds TmgClaimCodeRepository objects for dependency injection from a converter, the claim-code
 * API and a config repository, each reached through a Provider. create wraps the three providers
 * in a new factory, and get resolves each provider once per call. It then hands the values to
 * newInstance, which calls the repository constructor, so every get call returns a newly
 * constructed repository.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

public final class ClaimCodeRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgConverter> converterProvider;
    private final Provider<TmgClaimCodeApi> claimCodeApi;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public ClaimCodeRepositoryFactory(
            Provider<TmgConverter> converterProvider,
            Provider<TmgClaimCodeApi> claimCodeApi,
            Provider<ConfigRepository> configRepositoryProvider
    ) {
        this.converterProvider = converterProvider;
        this.claimCodeApi = claimCodeApi;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static ClaimCodeRepositoryFactory create(
            Provider<TmgConverter> converterProvider,
            Provider<TmgClaimCodeApi> claimCodeApi,
            Provider<ConfigRepository> configRepositoryProvider
    ) {
        return new ClaimCodeRepositoryFactory(converterProvider, claimCodeApi, configRepositoryProvider);
    }

    public static TmgClaimCodeRepository newInstance(
            TmgConverter converter,
            TmgClaimCodeApi api,
            ConfigRepository configRepository
    ) {
        return new TmgClaimCodeRepository(converter, api, configRepository);
    }

    @Override
    public TmgClaimCodeRepository get() {
        // Java evaluates these provider calls left to right, so the converter is requested first,
        // then the API, then the config repository; an exception from any of them stops the build
        // before the constructor runs.
        return newInstance(converterProvider.get(), claimCodeApi.get(), configRepositoryProvider.get());
    }
}
