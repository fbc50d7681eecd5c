package io.wondrous.sns.bonus;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.StreamerBonusRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a StreamerBonusViewModel from a streamer bonus repository, a config
 * repository and an Rx transformer.
 */
public final class StreamerBonusViewModel_Factory implements Factory {
  public final Provider<StreamerBonusRepository> streamerBonusRepository;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<RxTransformer> rxTransformer;

  public StreamerBonusViewModel_Factory(
      Provider<StreamerBonusRepository> streamerBonusRepository,
      Provider<ConfigRepository> configRepository, Provider<RxTransformer> rxTransformer) {
    this.streamerBonusRepository = streamerBonusRepository;
    this.configRepository = configRepository;
    this.rxTransformer = rxTransformer;
  }

  @Override
  public Object get() {
    // Arguments follow the view model constructor order: bonus repository, config, then
    // transformer. Because all three types differ, a swapped argument would fail to compile rather
    // than miswire silently.
    return new StreamerBonusViewModel(this.streamerBonusRepository.get(), this.configRepository.get(), this.rxTransformer.get());
  }
}
