package io.wondrous.sns.di;

import android.location.LocationManager;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.location.AndroidLocationManager;
import io.wondrous.sns.location.NoopLocationManager;

import javax.inject.Provider;

// Provides the core SDK service selected by index.
public final class CoreServiceProvider implements Provider {
  /**
   * Every case casts the component to SnsAppModule, so any other FromCoreSetProvider throws
   * ClassCastException on get().
   */
  public final FromCoreSetProvider component;

  public final int index;

  public CoreServiceProvider(FromCoreSetProvider component, int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
      SnsAppSpecifics appSpecifics = ((SnsAppModule) component).appSpecifics;
      dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
      return appSpecifics;
      }

      // Case 1 and the default return the module's result directly, with no further call before
      // returning.
      case 1:
      return ((SnsAppModule) component).appPreferences();

      case 2: {
      ImageLoader imageLoader = ((SnsAppModule) component).imageLoader;
      dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
      return imageLoader;
      }

      case 3: {
      FeatureProvider locationManagerProvider = ((SnsAppModule) component).applicationProvider;
      Object locationManager;
      // Without a system location manager (e.g. no permission) location is unavailable
      if (locationManagerProvider.get() != null) {
        locationManager = new AndroidLocationManager((LocationManager) locationManagerProvider.get());
      } else {
        locationManager = NoopLocationManager.INSTANCE;
      }
      dagger.internal.Preconditions.checkNotNullFromProvides(locationManager);
      return locationManager;
      }

      case 4: {
      // appSpecifics is dereferenced here, so a null appSpecifics throws NullPointerException
      // before the OAuth manager is read.
      OAuthManager oAuthManager = ((SnsAppModule) component).appSpecifics.getOAuthManager();
      dagger.internal.Preconditions.checkNotNullFromProvides(oAuthManager);
      return oAuthManager;
      }

      // Any index other than 0..4 yields the economy manager.
      default:
      return ((SnsAppModule) component).getEconomyManager();
    }
  }
}
