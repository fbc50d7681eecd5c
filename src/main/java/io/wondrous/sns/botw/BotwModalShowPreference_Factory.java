/*
 * Dagger factory that builds a BotwModalShowPreference from SharedPreferences storage and an
 * SnsClock, creating a new preference object on each get() call.
 */
package io.wondrous.sns.botw;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BotwModalShowPreference_Factory implements Factory {
  public final Provider<SharedPreferences> sharedPreferences;

  public final Provider<SnsClock> clock;

  public BotwModalShowPreference_Factory(Provider<SharedPreferences> sharedPreferences,
      Provider<SnsClock> clock) {
    this.sharedPreferences = sharedPreferences;
    this.clock = clock;
  }

  @Override
  public Object get() {
    // Storage is passed first and the clock second, matching the constructor.
    return new BotwModalShowPreference(this.sharedPreferences.get(), this.clock.get());
  }
}
