/*
 * Provider-backed factory for FavoriteMarqueeCalloutPreference. Each get() asks both providers for
 * their current values and builds a new preference from them, so nothing is cached here.
 */
package io.wondrous.sns.favorite.marquee;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.wondrous.sns.util.SnsClock;

import javax.inject.Provider;

public final class FavoriteMarqueeCalloutPreference_Factory implements Factory<FavoriteMarqueeCalloutPreference> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SnsClock> clockProvider;

  public FavoriteMarqueeCalloutPreference_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SnsClock> clockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FavoriteMarqueeCalloutPreference get() {
    return new FavoriteMarqueeCalloutPreference(preferencesProvider.get(), clockProvider.get());
  }

  /**
   * Only wraps the two providers; neither is queried until get() is called.
   */
  public static Factory<FavoriteMarqueeCalloutPreference> create(
      Provider<SharedPreferences> preferencesProvider, Provider<SnsClock> clockProvider) {
    return new FavoriteMarqueeCalloutPreference_Factory(preferencesProvider, clockProvider);
  }
}
