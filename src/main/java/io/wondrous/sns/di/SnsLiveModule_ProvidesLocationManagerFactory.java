/*
 * Supplies the LocationManager from SnsLiveModule.providesLocationManager, using the Context from
 * its provider. Unlike the other module factories here, get() is @Nullable and passes a null
 * result through unchecked.
 */
package io.wondrous.sns.di;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsLiveModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvidesLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public LocationManager get() {
    // Callers must handle a null manager.
    return SnsLiveModule.providesLocationManager(contextProvider.get());
  }

  public static Factory<LocationManager> create(Provider<Context> contextProvider) {
    return new SnsLiveModule_ProvidesLocationManagerFactory(contextProvider);
  }
}
