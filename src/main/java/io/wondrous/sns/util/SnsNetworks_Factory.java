/*
 * Dagger factory that builds a new SnsNetworks on every get() from the Context its provider
 * returns at that moment.
 */
package io.wondrous.sns.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsNetworks_Factory implements Factory<SnsNetworks> {
  public final Provider<Context> contextProvider;

  public SnsNetworks_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SnsNetworks get() {
    // The provider is queried on each call, and nothing is cached here.
    return new SnsNetworks(contextProvider.get());
  }
}
