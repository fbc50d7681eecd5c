/*
 * Provides the platform LocationManager only when the app or its caller holds coarse location
 * permission, and returns null otherwise; this is why get is marked @Nullable. The permission
 * check runs on every get call, so a later call sees a permission granted after an earlier call.
 */
package io.wondrous.sns.di;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsLocationModule_ProvidesLocationServiceFactory implements Factory {

  public final Provider<Context> contextProvider;

  public SnsLocationModule_ProvidesLocationServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public Object get() {
    Context context = contextProvider.get();
    if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
      == PackageManager.PERMISSION_GRANTED) {
      return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    } else {
      return null;
    }
  }
}
