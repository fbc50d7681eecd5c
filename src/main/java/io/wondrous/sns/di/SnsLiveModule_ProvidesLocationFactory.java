/*
 * Dagger factory that answers each get() with the last known Location reported by the injected
 * SnsLocationManager.
 */
package io.wondrous.sns.di;

import android.location.Location;

import androidx.annotation.Nullable;

import io.wondrous.sns.location.SnsLocationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsLiveModule_ProvidesLocationFactory implements Factory<Location> {
  public final Provider<SnsLocationManager> locationManagerProvider;

  public SnsLiveModule_ProvidesLocationFactory(Provider<SnsLocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  @Nullable
  public Location get() {
    // There is no checkNotNull here because get() is @Nullable. A null from getLastKnownLocation
    // reaches the caller unchanged, so callers must handle a missing location.
    return locationManagerProvider.get().getLastKnownLocation();
  }
}
