/*
 * Produces a LeaderboardRepository by passing a converter and the leaderboard API, each fetched
 * from its provider, to ParseDataModule.providesLeaderboardRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseLeaderboardApi;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesLeaderboardRepositoryFactory
    implements Factory<LeaderboardRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseLeaderboardApi> leaderboardApiProvider;

  public ParseDataModule_ProvidesLeaderboardRepositoryFactory(
      Provider<ParseConverter> converterProvider,
      Provider<ParseLeaderboardApi> leaderboardApiProvider) {
    this.converterProvider = converterProvider;
    this.leaderboardApiProvider = leaderboardApiProvider;
  }

  @Override
  public LeaderboardRepository get() {
    // The converter provider is asked first, then the leaderboard API; a null repository from the
    // module method becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        ParseDataModule.providesLeaderboardRepository(converterProvider.get(), leaderboardApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
