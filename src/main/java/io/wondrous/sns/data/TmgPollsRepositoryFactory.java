/*
 * Dagger factory that produces a new TmgPollsRepository on each get call from four stored
 * providers. newInstance builds the repository from the api and the converter.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.tmg.TmgPollsRepository;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.SnsEconomy;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgPollsRepositoryFactory implements Factory {

	private final Provider<TmgPollsApi> pollsApi;

	private final Provider<TmgConverter> converter;

	private final Provider<ConfigSource> config;

	private final Provider<SnsEconomy> economy;

	/**
	 * Providers are only stored here; none is resolved until get runs.
	 */
	public TmgPollsRepositoryFactory(Provider<TmgPollsApi> pollsApi, Provider<TmgConverter> converter, Provider<ConfigSource> config, Provider<SnsEconomy> economy) {
		this.pollsApi = pollsApi;
		this.converter = converter;
		this.config = config;
		this.economy = economy;
	}

	public static TmgPollsRepositoryFactory create(
		Provider<TmgPollsApi> pollsApi,
		Provider<TmgConverter> converter,
		Provider<ConfigSource> config,
		Provider<SnsEconomy> economy) {
		// Static route to a factory, with the same parameter order as the constructor.
		return new TmgPollsRepositoryFactory(pollsApi, converter, config, economy);
	}

	public static TmgPollsRepository newInstance(TmgPollsApi pollsApi, TmgConverter converter, ConfigSource config, SnsEconomy economy) {
		return new TmgPollsRepository(pollsApi, converter);
	}

	@Override
	public TmgPollsRepository get() {
		// Resolves all four providers left to right on every call and returns a new repository
		// from newInstance, so no instance is shared between calls.
		return newInstance(pollsApi.get(), converter.get(), config.get(), economy.get());
	}
}
