/*
 * Dagger factory that builds a StreamerBonusHistoryViewModel from a provided
 * StreamerBonusRepository, returning a new view model on each get() call and reading the provider
 * every time.
 */
package io.wondrous.sns.bonus;

import io.wondrous.sns.data.StreamerBonusRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamerBonusHistoryViewModel_Factory implements Factory {
  public final Provider<StreamerBonusRepository> streamerBonusRepository;

  public StreamerBonusHistoryViewModel_Factory(
      Provider<StreamerBonusRepository> streamerBonusRepository) {
    this.streamerBonusRepository = streamerBonusRepository;
  }

  @Override
  public Object get() {
    return new StreamerBonusHistoryViewModel(this.streamerBonusRepository.get());
  }
}
