/*
 * Opens a private SharedPreferences file under a fixed name from the Context the provider yields.
 */
package io.wondrous.sns.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the live library's shared preferences file.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * The name picks the file on disk; changing it opens a different, empty file and leaves values
   * stored under the old name unread.
   */
  private static final String PREFERENCES_NAME = "PreferenceHelper";

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return contextProvider.get().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }
}
