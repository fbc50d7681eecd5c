/*
 * Dagger Factory that builds a new ViewerNextDateViewModel on each get call from nine injected
 * providers. The constructor only stores the providers, so no dependency is created until get
 * runs. get then asks every provider for its value and passes the results positionally to the view
 * model constructor.
 */
package io.wondrous.sns.nextdate.viewer;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewerNextDateViewModel_Factory implements Factory {
  /**
   * Each provider field is read only by get. The nine fields are kept in the same order as the
   * view model constructor parameters, which makes it easy to check that the call below matches
   * that constructor.
   */
  public final Provider<NextDateRepository> nextDateRepository;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<RxTransformer> rxTransformer;

  public final Provider<SnsAppSpecifics> snsAppSpecifics;

  public final Provider<SnsClock> snsClock;

  public final Provider<SnsTracker> snsTracker;

  public final Provider<MetadataRepository> metadataRepository;

  public final Provider<ProfileRepository> profileRepository;

  public final Provider<JoinTooltipPreference> joinTooltipPreference;

  public ViewerNextDateViewModel_Factory(Provider<NextDateRepository> nextDateRepository,
      Provider<ConfigRepository> configRepository, Provider<RxTransformer> rxTransformer,
      Provider<SnsAppSpecifics> snsAppSpecifics, Provider<SnsClock> snsClock,
      Provider<SnsTracker> snsTracker, Provider<MetadataRepository> metadataRepository,
      Provider<ProfileRepository> profileRepository,
      Provider<JoinTooltipPreference> joinTooltipPreference) {
    this.nextDateRepository = nextDateRepository;
    this.configRepository = configRepository;
    this.rxTransformer = rxTransformer;
    this.snsAppSpecifics = snsAppSpecifics;
    this.snsClock = snsClock;
    this.snsTracker = snsTracker;
    this.metadataRepository = metadataRepository;
    this.profileRepository = profileRepository;
    this.joinTooltipPreference = joinTooltipPreference;
  }

  @Override
  public Object get() {
    // Argument order must match ViewerNextDateViewModel's constructor exactly. Providers are
    // resolved left to right, so one that throws stops creation before the later ones are asked.
    // Every call yields a distinct view model, though the providers may hand back shared
    // dependencies.
    return new ViewerNextDateViewModel(nextDateRepository.get(), configRepository.get(), rxTransformer.get(), snsAppSpecifics.get(), snsClock.get(), snsTracker.get(), metadataRepository.get(), profileRepository.get(), joinTooltipPreference.get());
  }
}
