/*
 * Dagger factory that passes the injected Context to
 * SnsLiveModule.provideConnectionAlertNagPreference to build a ConnectionAlertNagPreference.
 */
package io.wondrous.sns.di;

import android.content.Context;

import io.wondrous.sns.feed2.ConnectionAlertNagPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesConnectionNagPrefFactory implements Factory<ConnectionAlertNagPreference> {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvidesConnectionNagPrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionAlertNagPreference get() {
    // The Context is taken from the provider on every call. A null result makes checkNotNull throw
    // NullPointerException with the message.
    return Preconditions.checkNotNull(SnsLiveModule.provideConnectionAlertNagPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
