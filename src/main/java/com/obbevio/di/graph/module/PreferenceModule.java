/*
 * Opens the app's shared preferences through one SharedPreferencesFactory tied to the Application.
 * It takes the global preferences from that factory once and wraps them in three single-value
 * preference objects. The experiments sync preference is the one exception: it opens its own
 * preferences file directly from the Application, named by the injected String.
 */
package com.obbevio.di.graph.module;

import android.app.Application;
import android.content.Context;

import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.global.GlobalAdjustProdEnvironmentPref;
import com.obbevio.preferences.global.GlobalFacebookDrivenInstallationPref;
import com.obbevio.preferences.global.GlobalLastUserEmailPref;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The preferences shared by every user of the app and the factory that opens them.
 */
@Module
public class PreferenceModule {

  @Provides
  @Singleton
  public static SharedPreferencesFactory provideSharedPreferencesFactory(Application application) {
    return new SharedPreferencesFactory(application);
  }

  @Provides
  @Singleton
  public static GlobalPreferences provideGlobalPreferences(SharedPreferencesFactory factory) {
    // A singleton, so the three wrappers below all read and write the same global preferences
    // object.
    return factory.getGlobalSharedPreferences();
  }

  @Provides
  public static ExperimentsSyncPreference provideExperimentsSync(Application application, String name) {
    // The file name is whatever unqualified String the graph binds. MODE_PRIVATE keeps the file to
    // this app. Android returns the same SharedPreferences for the same name, so separate wrappers
    // still share their data.
    return new ExperimentsSyncPreference(application.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  /**
   * Unscoped: each injection gets a new wrapper, but every wrapper sits over the singleton global
   * preferences, as do the two methods below.
   */
  @Provides
  public static GlobalAdjustProdEnvironmentPref provideDebugPreferenceForAdjust(GlobalPreferences preferences) {
    return new GlobalAdjustProdEnvironmentPref(preferences);
  }

  @Provides
  public static GlobalFacebookDrivenInstallationPref provideFacebookDrivenInstallation(
      GlobalPreferences preferences) {
    return new GlobalFacebookDrivenInstallationPref(preferences);
  }

  @Provides
  public static GlobalLastUserEmailPref globalLastUserEmailPref(GlobalPreferences preferences) {
    return new GlobalLastUserEmailPref(preferences);
  }
}
