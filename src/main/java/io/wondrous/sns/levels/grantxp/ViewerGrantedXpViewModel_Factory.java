/*
 * Dagger factory that builds a ViewerGrantedXpViewModel from seven providers: viewer name,
 * streamer id, granted XP, current points, max points, and the profile and config repositories.
 * Each get call asks every provider once and returns a new view model, so nothing is cached here.
 */
package io.wondrous.sns.levels.grantxp;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewerGrantedXpViewModel_Factory
    implements Factory<ViewerGrantedXpViewModel> {
  /**
   * The providers are stored as given and are only queried when get runs.
   */
  public final Provider<String> viewerNameProvider;

  public final Provider<String> streamerIdProvider;

  public final Provider<Long> grantedXpProvider;

  public final Provider<Integer> currentPointsProvider;

  public final Provider<Integer> maxPointsProvider;

  public final Provider<SnsProfileRepository> profileRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public ViewerGrantedXpViewModel_Factory(
      Provider<String> viewerNameProvider,
      Provider<String> streamerIdProvider,
      Provider<Long> grantedXpProvider,
      Provider<Integer> currentPointsProvider,
      Provider<Integer> maxPointsProvider,
      Provider<SnsProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.viewerNameProvider = viewerNameProvider;
    this.streamerIdProvider = streamerIdProvider;
    this.grantedXpProvider = grantedXpProvider;
    this.currentPointsProvider = currentPointsProvider;
    this.maxPointsProvider = maxPointsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Providers are read in constructor-argument order. The Long and Integer results are unboxed
   * into primitives, so a provider that returns null throws NullPointerException here.
   */
  @Override
  public ViewerGrantedXpViewModel get() {
      String viewerName = viewerNameProvider.get();
      String streamerId = streamerIdProvider.get();
      long grantedXp = grantedXpProvider.get();
      int currentPoints = currentPointsProvider.get();
      // The max-points provider supplies the view model's pointsPerLevel argument.
      int pointsPerLevel = maxPointsProvider.get();
      SnsProfileRepository profileRepository = profileRepositoryProvider.get();
      ConfigRepository configRepository = configRepositoryProvider.get();
      return new ViewerGrantedXpViewModel(viewerName, streamerId, grantedXp, currentPoints, pointsPerLevel, profileRepository, configRepository);
  }
}
