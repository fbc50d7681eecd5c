/*
 * Supplies a new GesturesPreferenceHelper on each get() call, built from whatever Context the
 * stored provider returns at that moment rather than when the factory was made.
 */
package io.wondrous.sns.economy;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GesturesPreferenceHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public GesturesPreferenceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new GesturesPreferenceHelper(contextProvider.get());
  }
}
