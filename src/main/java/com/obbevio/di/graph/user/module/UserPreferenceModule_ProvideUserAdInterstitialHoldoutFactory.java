/*
 * Produces a UserAdInterstitialLastShowMsPref by fetching UserPreferences and an
 * ExperimentsManager from their providers and passing both to
 * UserPreferenceModule.provideUserAdInterstitialHoldout; the factory keeps no result, so every
 * get() runs that module method again.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideUserAdInterstitialHoldoutFactory implements Factory<UserAdInterstitialLastShowMsPref> {
  /**
   * First module argument, fetched before the ExperimentsManager on each get().
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Supplies the ExperimentsManager that provideUserAdInterstitialHoldout receives as its second
   * argument; read once per get().
   */
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public UserPreferenceModule_ProvideUserAdInterstitialHoldoutFactory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public UserAdInterstitialLastShowMsPref get() {
    // Left-to-right argument evaluation means UserPreferences is requested first; if that provider
    // throws, the ExperimentsManager is never fetched.
    UserAdInterstitialLastShowMsPref instance =
        UserPreferenceModule.provideUserAdInterstitialHoldout(
            userPreferencesProvider.get(), experimentsManagerProvider.get());
    // A null module result is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
