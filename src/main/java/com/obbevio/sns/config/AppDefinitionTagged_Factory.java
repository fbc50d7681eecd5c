/*
 * Dagger factory that resolves the context provider on every get() and hands the result to a new
 * AppDefinitionTagged; the @Singleton on that class is applied by the component, not by this
 * factory.
 */
package com.obbevio.sns.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDefinitionTagged_Factory implements Factory<AppDefinitionTagged> {
  public final Provider<Context> contextProvider;

  public AppDefinitionTagged_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDefinitionTagged get() {
    return new AppDefinitionTagged(contextProvider.get());
  }
}
