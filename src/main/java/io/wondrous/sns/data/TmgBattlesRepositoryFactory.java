/*
 * Dagger factory that assembles a TmgBattlesRepository from ten providers. The constructor and
 * create only store the providers; get resolves all ten and passes the values to newInstance.
 * newInstance calls the repository constructor with them in the same order. Because get builds
 * with new on each call, every call yields a separate repository, and newInstance can be used
 * directly when the ten dependencies are already resolved.
 */
package io.wondrous.sns.data;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;

import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.data.economy.TmgGiftsManager;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.SnsEconomy;

import javax.inject.Provider;

import io.wondrous.sns.repo.TimedCache;
import dagger.internal.Factory;

public final class TmgBattlesRepositoryFactory implements Factory {

	private final Provider<TmgBattlesApi> battlesApi;
	/**
	 * Provides a TimedCache.Factory, which the repository receives as its second argument, not a
	 * ready cache.
	 */
	private final Provider<TimedCache.Factory> battlesSource;
	private final Provider<TmgConverter> converter;
	private final Provider<ServerDelayManager> serverDelayManager;
	private final Provider<SnsEconomy> economy;
	private final Provider<TmgGiftsManager> giftsManager;
	private final Provider<ChannelTokenManager> tokenManager;
	private final Provider<EventsRepository> eventsRepository;
	private final Provider<ConfigRepository> configRepository;
	private final Provider<SnsProfileRepository> profileRepository;

	/**
	 * All ten provider types are distinct, so passing two of them in the wrong order fails to
	 * compile instead of mixing up dependencies.
	 */
	public TmgBattlesRepositoryFactory(Provider<TmgBattlesApi> battlesApi, Provider<TimedCache.Factory> battlesSource, Provider<TmgConverter> converter, Provider<ServerDelayManager> serverDelayManager, Provider<SnsEconomy> economy, Provider<TmgGiftsManager> giftsManager, Provider<ChannelTokenManager> tokenManager, Provider<EventsRepository> eventsRepository, Provider<ConfigRepository> configRepository, Provider<SnsProfileRepository> profileRepository) {
		this.battlesApi = battlesApi;
		this.battlesSource = battlesSource;
		this.converter = converter;
		this.serverDelayManager = serverDelayManager;
		this.economy = economy;
		this.giftsManager = giftsManager;
		this.tokenManager = tokenManager;
		this.eventsRepository = eventsRepository;
		this.configRepository = configRepository;
		this.profileRepository = profileRepository;
	}

	/**
	 * Same parameters in the same order as the constructor; no provider is resolved here.
	 */
	public static TmgBattlesRepositoryFactory create(Provider<TmgBattlesApi> battlesApi, Provider<TimedCache.Factory> battlesSource, Provider<TmgConverter> converter, Provider<ServerDelayManager> serverDelayManager, Provider<SnsEconomy> economy, Provider<TmgGiftsManager> giftsManager, Provider<ChannelTokenManager> tokenManager, Provider<EventsRepository> eventsRepository, Provider<ConfigRepository> configRepository, Provider<SnsProfileRepository> profileRepository) {
		return new TmgBattlesRepositoryFactory(battlesApi, battlesSource, converter, serverDelayManager, economy, giftsManager, tokenManager, eventsRepository, configRepository, profileRepository);
	}

	public static TmgBattlesRepository newInstance(TmgBattlesApi battlesApi, TimedCache.Factory battlesSource, TmgConverter converter, ServerDelayManager serverDelayManager, SnsEconomy economy, TmgGiftsManager giftsManager, ChannelTokenManager tokenManager, EventsRepository eventsRepository, ConfigRepository configRepository, SnsProfileRepository profileRepository) {
		// Argument order matches the TmgBattlesRepository constructor, so changing that
		// constructor means updating this call, create, the constructor above and get together.
		return new TmgBattlesRepository(battlesApi, battlesSource, converter, serverDelayManager, economy, giftsManager, tokenManager, eventsRepository, configRepository, profileRepository);
	}

	@Override
	public TmgBattlesRepository get() {
		// Java evaluates these arguments left to right, so if any provider's get throws, the later
		// providers are not queried and no repository is built.
		return newInstance(battlesApi.get(), battlesSource.get(), converter.get(), serverDelayManager.get(), economy.get(), giftsManager.get(), tokenManager.get(), eventsRepository.get(), configRepository.get(), profileRepository.get());
	}
}
