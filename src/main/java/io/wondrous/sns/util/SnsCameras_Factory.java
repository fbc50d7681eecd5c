/*
 * Dagger factory that builds a new SnsCameras on every get() from the Context its provider returns
 * at that moment.
 */
package io.wondrous.sns.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsCameras_Factory implements Factory<SnsCameras> {
  public final Provider<Context> contextProvider;

  public SnsCameras_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SnsCameras get() {
    // The provider is queried on each call, and nothing is cached here.
    return new SnsCameras(contextProvider.get());
  }
}
