/*
 * Chooses the SnsLocationManager the graph uses. The static provideLocationManager keeps a manager
 * that is passed in non-null. Otherwise it wraps the platform LocationManager when the provider
 * yields one, and it falls back to the shared no-op instance when the provider yields null.
 */
package io.wondrous.sns.di;

import android.location.LocationManager;

import io.wondrous.sns.location.AndroidLocationManager;
import io.wondrous.sns.location.NoopLocationManager;
import io.wondrous.sns.location.SnsLocationManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLocationModule_ProvidesLocationManagerFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }

  public static SnsLocationManager provideLocationManager(SnsLocationManager manager, Provider<LocationManager> locationManagerProvider) {
    if (manager == null) {
      // Here the platform provider is called twice, once for the null test and again to build the
      // wrapper.
      if (locationManagerProvider.get() != null) {
        manager = new AndroidLocationManager(locationManagerProvider.get());
      } else {
        manager = NoopLocationManager.INSTANCE;
      }
    }
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
