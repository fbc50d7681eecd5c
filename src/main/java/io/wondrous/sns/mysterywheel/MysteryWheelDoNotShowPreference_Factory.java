/*
 * Creates a MysteryWheelDoNotShowPreference from an injected SharedPreferences provider. The
 * preferences are resolved only when get() runs, and each call builds a new preference object.
 */
package io.wondrous.sns.mysterywheel;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MysteryWheelDoNotShowPreference_Factory implements Factory {
  public final Provider<SharedPreferences> sharedPreferences;

  public MysteryWheelDoNotShowPreference_Factory(Provider<SharedPreferences> sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public Object get() {
    return new MysteryWheelDoNotShowPreference(sharedPreferences.get());
  }
}
