/*
 * Supplies the release endpoint from Api1ReleaseModule.provideEndpoint, which takes no inputs, so
 * the factory holds no state.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Api1ReleaseModule_ProvideEndpointFactory implements Factory {
  public Api1ReleaseModule_ProvideEndpointFactory() {
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        Api1ReleaseModule.provideEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance that callers can reuse instead of building this stateless factory
   * again.
   */
  public static final class InstanceHolder {
    public static final Api1ReleaseModule_ProvideEndpointFactory INSTANCE = new Api1ReleaseModule_ProvideEndpointFactory();
  }
}
