/*
 * Creates MarqueeViewModel instances for dependency injection by holding one Provider for each
 * constructor argument.
 */
package io.wondrous.sns.marquee;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MarqueeViewModel_Factory implements Factory<MarqueeViewModel> {
  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Supplies the RxSchedulers passed as the view model's third argument.
   */
  public final Provider<RxSchedulers> transformerProvider;

  public final Provider<SnsAppSpecifics> appSpecificsProvider;

  public final Provider<SnsTracker> trackerProvider;

  public MarqueeViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RxSchedulers> transformerProvider,
      Provider<SnsAppSpecifics> appSpecificsProvider, Provider<SnsTracker> trackerProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.transformerProvider = transformerProvider;
    this.appSpecificsProvider = appSpecificsProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Each call builds a new view model and asks every provider afresh, so whether dependencies are
   * shared depends on how the providers were bound.
   */
  @Override
  public MarqueeViewModel get() {
    // The argument order must match the constructor: videoRepository, configRepository,
    // schedulers, appSpecifics, tracker.
    return new MarqueeViewModel(videoRepositoryProvider.get(), configRepositoryProvider.get(), transformerProvider.get(), appSpecificsProvider.get(), trackerProvider.get());
  }
}
