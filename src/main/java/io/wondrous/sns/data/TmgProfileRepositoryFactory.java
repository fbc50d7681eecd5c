/*
 * Dagger factory that stores six providers and, on each get, resolves them in order and builds a
 * new TmgProfileRepository through newInstance. create is the static way to get a factory.
 * newInstance is the static way to get a repository when the six dependencies are already
 * resolved.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.common.TmgProfileStorage;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgProfileRepositoryFactory implements Factory {

    private final Provider<TmgProfileApi> profileApi;
    private final Provider<TmgUserApi> userApi;
    private final Provider<TmgConverter> converter;
    /**
     * Config and settings sit fourth and fifth and must stay in that order to line up with the
     * repository constructor's parameters.
     */
    private final Provider<ConfigRepository> config;
    private final Provider<SettingsRepository> settings;
    private final Provider<TmgProfileStorage> storage;

    public TmgProfileRepositoryFactory(
        Provider<TmgProfileApi> profileApi,
        Provider<TmgUserApi> userApi,
        Provider<TmgConverter> converter,
        Provider<ConfigRepository> config,
        Provider<SettingsRepository> settings,
        Provider<TmgProfileStorage> storage) {
        this.profileApi = profileApi;
        this.userApi = userApi;
        this.converter = converter;
        this.config = config;
        this.settings = settings;
        this.storage = storage;
    }

    public static TmgProfileRepositoryFactory create(
        Provider<TmgProfileApi> profileApi,
        Provider<TmgUserApi> userApi,
        Provider<TmgConverter> converter,
        Provider<ConfigRepository> config,
        Provider<SettingsRepository> settings,
        Provider<TmgProfileStorage> storage) {
        return new TmgProfileRepositoryFactory(profileApi, userApi, converter, config, settings, storage);
    }

    public static TmgProfileRepository newInstance(
        TmgProfileApi profileApi,
        TmgUserApi userApi,
        TmgConverter converter,
        ConfigRepository config,
        SettingsRepository settings,
        TmgProfileStorage storage) {
        // Same argument order as the factory constructor, so each provider's value lands in the
        // matching repository parameter.
        return new TmgProfileRepository(profileApi, userApi, converter, config, settings, storage);
    }

    @Override
    public TmgProfileRepository get() {
        // Each call resolves all six providers again, left to right, so this factory never hands
        // the same repository to two callers.
        return newInstance(
            profileApi.get(),
            userApi.get(),
            converter.get(),
            config.get(),
            settings.get(),
            storage.get());
    }

}
