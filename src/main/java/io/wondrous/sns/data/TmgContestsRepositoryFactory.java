/*
 * Builds TmgContestsRepository instances for dependency injection from seven providers, one per
 * constructor argument. get() pulls a value from each provider and passes them to newInstance.
 * create() wraps the providers, and newInstance is the single place that calls the repository
 * constructor.
 */
package io.wondrous.sns.data;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.contests.TmgContestApi;
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.data.common.TmgProfileStorage;
import io.wondrous.sns.data.realtime.ContestRealtime;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() call builds a new repository, so every instance starts with its own empty contests
 * cache.
 */
public final class TmgContestsRepositoryFactory implements Factory<TmgContestsRepository> {
  /**
   * Every provider is stored as given and is not read until get() is called.
   */
  private final Provider<TmgContestApi> contestApiProvider;

  private final Provider<ContestRealtime> contestRealtimeProvider;

  private final Provider<TmgConverter> converterProvider;

  private final Provider<TmgMetadataApi> metadataApiProvider;

  private final Provider<SnsClock> clockProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The last provider; the field order matches the repository constructor's parameter order.
   */
  private final Provider<TmgProfileStorage> profileStorageProvider;

  /**
   * Only stores the providers. No dependency is created until get() runs.
   */
  public TmgContestsRepositoryFactory(Provider<TmgContestApi> contestApiProvider,
      Provider<ContestRealtime> contestRealtimeProvider, Provider<TmgConverter> converterProvider,
      Provider<TmgMetadataApi> metadataApiProvider, Provider<SnsClock> clockProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TmgProfileStorage> profileStorageProvider) {
    this.contestApiProvider = contestApiProvider;
    this.contestRealtimeProvider = contestRealtimeProvider;
    this.converterProvider = converterProvider;
    this.metadataApiProvider = metadataApiProvider;
    this.clockProvider = clockProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileStorageProvider = profileStorageProvider;
  }

  /**
   * Asks every provider for a value on each call, in constructor order, and passes them on.
   */
  @Override
  public TmgContestsRepository get() {
    // The metadata api is passed on like the other arguments because the repository constructor
    // requires it.
    return newInstance(contestApiProvider.get(), contestRealtimeProvider.get(), converterProvider.get(),
        metadataApiProvider.get(), clockProvider.get(), configRepositoryProvider.get(),
        profileStorageProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can build the factory
   * without calling new.
   */
  public static TmgContestsRepositoryFactory create(Provider<TmgContestApi> contestApiProvider,
      Provider<ContestRealtime> contestRealtimeProvider, Provider<TmgConverter> converterProvider,
      Provider<TmgMetadataApi> metadataApiProvider, Provider<SnsClock> clockProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TmgProfileStorage> profileStorageProvider) {
    return new TmgContestsRepositoryFactory(contestApiProvider, contestRealtimeProvider, converterProvider,
        metadataApiProvider, clockProvider, configRepositoryProvider, profileStorageProvider);
  }

  /**
   * Builds a repository from ready-made dependencies, without providers; get() goes through here.
   */
  public static TmgContestsRepository newInstance(TmgContestApi contestApi, ContestRealtime contestRealtime,
      TmgConverter converter, TmgMetadataApi metadataApi, SnsClock clock, ConfigRepository configRepository,
      TmgProfileStorage profileStorage) {
    // The arguments must stay in the constructor's order; several are distinct types, so a
    // mismatch fails to compile.
    return new TmgContestsRepository(contestApi, contestRealtime, converter, metadataApi, clock,
        configRepository, profileStorage);
  }
}
