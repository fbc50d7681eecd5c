package io.wondrous.sns.polls.end;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PollsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new PollsEndViewModel per get(), resolving the repository and config providers on
 * each call.
 */
public final class PollsEndViewModel_Factory implements Factory {
  public final Provider<PollsRepository> pollsRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public PollsEndViewModel_Factory(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PollsEndViewModel(pollsRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
