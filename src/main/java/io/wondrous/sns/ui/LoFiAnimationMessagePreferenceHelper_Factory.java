/*
 * Dagger factory that builds a new LoFiAnimationMessagePreferenceHelper on each get call. It pulls
 * the SharedPreferences and SnsClock from the two providers at that moment.
 */
package io.wondrous.sns.ui;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoFiAnimationMessagePreferenceHelper_Factory implements Factory<LoFiAnimationMessagePreferenceHelper> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SnsClock> clockProvider;

  public LoFiAnimationMessagePreferenceHelper_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<SnsClock> clockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LoFiAnimationMessagePreferenceHelper get() {
    // The providers are resolved on each call rather than in the constructor, so each helper gets
    // whatever instances they return then.
    return new LoFiAnimationMessagePreferenceHelper(preferencesProvider.get(), clockProvider.get());
  }
}
