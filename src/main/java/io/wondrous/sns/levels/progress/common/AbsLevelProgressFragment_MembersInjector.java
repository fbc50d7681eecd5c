/*
 * Fills the five injectable fields of an AbsLevelProgressFragment from the providers given at
 * construction: view model, image loader, points formatter, tracker and navigator. Each
 * injectMembers call asks every provider again. Calling it twice can therefore replace fields with
 * new objects wherever a provider does not cache.
 */
package io.wondrous.sns.levels.progress.common;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.levels.info.LevelInfoNavigator;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AbsLevelProgressFragment_MembersInjector implements MembersInjector<AbsLevelProgressFragment> {
  public final Provider<LevelProgressViewModel> viewModelProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<LevelProgressPointsFormatter> pointsFormatterProvider;

  public final Provider<SnsTracker> trackerProvider;

  public final Provider<LevelInfoNavigator> navigatorProvider;

  public AbsLevelProgressFragment_MembersInjector(Provider<LevelProgressViewModel> viewModelProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<LevelProgressPointsFormatter> pointsFormatterProvider,
      Provider<SnsTracker> trackerProvider, Provider<LevelInfoNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pointsFormatterProvider = pointsFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AbsLevelProgressFragment instance) {
    // Fields are assigned one by one in this order, with no null checks. If a provider throws, the
    // fields before it stay assigned and the later ones keep their previous values.
    instance.viewModel = viewModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.pointsFormatter = pointsFormatterProvider.get();
    instance.tracker = trackerProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
