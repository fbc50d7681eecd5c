/*
 * Builds a NearbyMarqueeViewModel on demand from five injected providers. The constructor only
 * stores the providers, and nothing is resolved until get() runs; each get() asks every provider
 * for one value and passes the five results to the view model in the constructor's parameter
 * order.
 */
package io.wondrous.sns.marquee;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NearbyMarqueeViewModel_Factory implements Factory {
  public final Provider<VideoRepository> videoRepository;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<RxTransformer> rxTransformer;

  public final Provider<SnsAppSpecifics> snsAppSpecifics;

  public final Provider<SnsTracker> snsTracker;

  public NearbyMarqueeViewModel_Factory(Provider<VideoRepository> videoRepository,
      Provider<ConfigRepository> configRepository, Provider<RxTransformer> rxTransformer,
      Provider<SnsAppSpecifics> snsAppSpecifics, Provider<SnsTracker> snsTracker) {
    this.videoRepository = videoRepository;
    this.configRepository = configRepository;
    this.rxTransformer = rxTransformer;
    this.snsAppSpecifics = snsAppSpecifics;
    this.snsTracker = snsTracker;
  }

  @Override
  public Object get() {
    // Returns a new view model on every call; whether the dependencies inside it are new or shared
    // depends on how each provider is scoped.
    return new NearbyMarqueeViewModel(videoRepository.get(), configRepository.get(), rxTransformer.get(), snsAppSpecifics.get(), snsTracker.get());
  }
}
