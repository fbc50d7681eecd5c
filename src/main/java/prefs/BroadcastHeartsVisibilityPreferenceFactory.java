/*
 * A Dagger factory that makes a new hearts-visibility preference on every get(), over the
 * SharedPreferences its provider returns at that moment.
 */
package prefs;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.BroadcastHeartsVisibilityPreference;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the preference that keeps whether hearts are shown in a broadcast.
 */
public final class BroadcastHeartsVisibilityPreferenceFactory implements Factory<BroadcastHeartsVisibilityPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BroadcastHeartsVisibilityPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static BroadcastHeartsVisibilityPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new BroadcastHeartsVisibilityPreferenceFactory(preferencesProvider);
  }

  @Override
  public BroadcastHeartsVisibilityPreference get() {
    // Nothing is cached, so two calls give two preference objects, and the provider is only asked
    // here, never when the factory is made.
    return new BroadcastHeartsVisibilityPreference(preferencesProvider.get());
  }
}
