/*
 * Provider for Api1Module.provideNetworkManager: get() pulls a Context and passes it to that
 * method, rejecting a null result.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api1Module_ProvideNetworkManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public Api1Module_ProvideNetworkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // No instance is kept here; sharing one result depends on how the binding is scoped in the
    // graph.
    return Preconditions.checkNotNull(
        Api1Module.provideNetworkManager(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
