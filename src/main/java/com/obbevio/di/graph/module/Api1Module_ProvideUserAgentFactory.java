/*
 * Provider for Api1Module.provideUserAgent: get() pulls a Context and passes it to that method.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api1Module_ProvideUserAgentFactory implements Factory {
  public final Provider<Context> contextProvider;

  public Api1Module_ProvideUserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // A null result throws a NullPointerException with the shown message; each call re-runs the
    // module method.
    return Preconditions.checkNotNull(
        Api1Module.provideUserAgent(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
