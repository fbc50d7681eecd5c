/*
 * Dagger component that keeps the objects handed to its Builder and serves them, or values derived
 * from them, through SnsCoreComponent's accessors. The Builder collects an image loader, app
 * specifics, a tracker, the Application and an optional location manager; build() checks the
 * required ones and passes all five to the constructor. The constructor wraps the Application in a
 * provider chain for the Android LocationManager, which locationManager() passes along with the
 * builder's own location manager. economyManager() and oauthHelper() both depend on appSpecifics.
 */
package io.wondrous.sns.di;

import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import com.obbevio.sns.SnsAppSpecificsTagged;

import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsOAuthManager;
import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.tracker.SnsTracker;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerSnsCoreComponent implements SnsCoreComponent {
  public final SnsImageLoader imageLoader;
  public final SnsAppSpecifics appSpecifics;
  public final SnsTracker tracker;
  public final SnsLocationManager locationManager;
  /**
   * Wraps the Application given to the builder and feeds locationServiceProvider.
   */
  public Provider<Application> applicationProvider;
  public Provider<LocationManager> locationServiceProvider;

  public DaggerSnsCoreComponent(
      SnsImageLoader imageLoader,
      SnsAppSpecifics appSpecifics,
      SnsLocationManager locationManager,
      SnsTracker tracker,
      Application application) {
    this.imageLoader = imageLoader;
    this.appSpecifics = appSpecifics;
    this.tracker = tracker;
    this.locationManager = locationManager;
    // The Application goes into an InstanceFactory so it can be handed as a Factory to the
    // location-service factory on the next line; applicationProvider and applicationFactory are
    // the same object.
    Factory applicationFactory = (Factory) (this.applicationProvider = InstanceFactory.create(application));
    this.locationServiceProvider = new SnsLocationModule_ProvidesLocationServiceFactory(applicationFactory);
  }

  @Override
  public SnsAppSpecifics appSpecifics() {
    return appSpecifics;
  }

  @Override
  public SnsEconomyManager economyManager() {
    // Throws ClassCastException if appSpecifics is any other SnsAppSpecifics implementation; a
    // null economyManager field fails the check below with NullPointerException.
    SnsEconomyManager economyManager = ((SnsAppSpecificsTagged) appSpecifics).economyManager;
    Preconditions.checkNotNull(economyManager, "Cannot return null from a non-@Nullable @Provides method");
    return economyManager;
  }

  @Override
  public SnsImageLoader imageLoader() {
    return imageLoader;
  }

  @Override
  public SnsLocationManager locationManager() {
    // Passes the builder's location manager, which may be null because the builder does not
    // require it, together with the provider for the Android LocationManager; that module method
    // decides what is returned.
    return SnsLocationModule_ProvidesLocationManagerFactory.provideLocationManager(locationManager, locationServiceProvider);
  }

  @Override
  public Looper looper() {
    Looper mainLooper = Looper.getMainLooper();
    Preconditions.checkNotNull(mainLooper, "Cannot return null from a non-@Nullable @Provides method");
    return mainLooper;
  }

  @Override
  public OAuthManager oauthHelper() {
    // Throws NullPointerException when appSpecifics is null; otherwise each call builds a new
    // SnsOAuthManager, so callers do not share one.
    if (appSpecifics == null) {
      throw null;
    }
    SnsOAuthManager manager = new SnsOAuthManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public Set<SnsTracker> trackers() {
    // Immutable one-element set holding the builder's tracker, which build() guarantees is
    // non-null.
    return Collections.<SnsTracker>singleton(tracker);
  }

  public static SnsCoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every setter except locationManager rejects null with NullPointerException, and each returns
   * the builder so calls can be chained.
   */
  public static final class Builder implements SnsCoreComponent.Builder {
    public SnsImageLoader imageLoader;
    public SnsAppSpecifics appSpecifics;
    public SnsLocationManager locationManager;
    public SnsTracker tracker;
    public Application application;

    @Override
    public SnsCoreComponent.Builder appContext(Application application) {
      if (application == null) {
        throw null;
      }
      this.application = application;
      return this;
    }

    @Override
    public SnsCoreComponent.Builder appSpecifics(SnsAppSpecifics appSpecifics) {
      if (appSpecifics == null) {
        throw null;
      }
      this.appSpecifics = appSpecifics;
      return this;
    }

    @Override
    public SnsCoreComponent build() {
      // Each check throws IllegalStateException if that field was never set. locationManager is
      // not checked, so a component can be built without one.
      Preconditions.checkBuilderRequirement(imageLoader, SnsImageLoader.class);
      Preconditions.checkBuilderRequirement(appSpecifics, SnsAppSpecifics.class);
      Preconditions.checkBuilderRequirement(tracker, SnsTracker.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerSnsCoreComponent(
          imageLoader,
          appSpecifics,
          locationManager,
          tracker,
          application);
    }

    @Override
    public SnsCoreComponent.Builder imageLoader(SnsImageLoader imageLoader) {
      if (imageLoader == null) {
        throw null;
      }
      this.imageLoader = imageLoader;
      return this;
    }

    @Override
    public SnsCoreComponent.Builder locationManager(SnsLocationManager locationManager) {
      this.locationManager = locationManager;
      return this;
    }

    @Override
    public SnsCoreComponent.Builder tracker(SnsTracker tracker) {
      if (tracker == null) {
        throw null;
      }
      this.tracker = tracker;
      return this;
    }
  }
}
