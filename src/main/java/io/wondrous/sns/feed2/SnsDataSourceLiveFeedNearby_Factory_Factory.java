/*
 * Supplies SnsDataSourceLiveFeedNearby.Factory instances through Dagger. The static create method
 * stores the four providers. Each get() call then reads the video repository, settings repository
 * and Rx transformer from their providers and builds a new Factory. The location provider is
 * passed on wrapped rather than read, and nothing here keeps a built Factory between calls.
 */
package io.wondrous.sns.feed2;

import android.location.Location;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

public final class SnsDataSourceLiveFeedNearby_Factory_Factory implements Factory<SnsDataSourceLiveFeedNearby.Factory> {
  public final Provider<VideoRepository> videoRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<Location> locationProvider;

  public SnsDataSourceLiveFeedNearby_Factory_Factory(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<Location> locationProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public SnsDataSourceLiveFeedNearby.Factory get() {
    // DoubleCheck.lazy turns the location provider into a Lazy that calls it on first use and then
    // reuses that value. Building the Factory therefore never triggers a location lookup, and each
    // Factory asks for the location at most once.
    return new SnsDataSourceLiveFeedNearby.Factory(
        videoRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        rxTransformerProvider.get(),
        DoubleCheck.lazy(locationProvider));
  }

  public static Factory<SnsDataSourceLiveFeedNearby.Factory> create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<Location> locationProvider) {
    return new SnsDataSourceLiveFeedNearby_Factory_Factory(
        videoRepositoryProvider,
        settingsRepositoryProvider,
        rxTransformerProvider,
        locationProvider);
  }
}
