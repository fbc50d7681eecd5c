/*
 * Makes a ServerDateInterceptor from a ServerDelayManager by calling
 * TmgApiModule.providesServerDateInterceptor and rejecting null. Its provider can be backed by the
 * delay-manager factory, which needs no inputs.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.di.ServerDateInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesServerDateInterceptorFactory implements Factory {
  /**
   * ServerDelayManager resolves from this same package, which is why it needs no import.
   */
  private final Provider<ServerDelayManager> managerProvider;

  public TmgApiModule_ProvidesServerDateInterceptorFactory(
      Provider<ServerDelayManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static TmgApiModule_ProvidesServerDateInterceptorFactory create(
      Provider<ServerDelayManager> managerProvider) {
    return new TmgApiModule_ProvidesServerDateInterceptorFactory(managerProvider);
  }

  /**
   * Static path for callers that already hold a manager; it applies the same null check as get().
   */
  public static ServerDateInterceptor providesServerDateInterceptor(ServerDelayManager manager) {
    ServerDateInterceptor interceptor = TmgApiModule.providesServerDateInterceptor(manager);
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public ServerDateInterceptor get() {
    // The manager is fetched from the provider on every call, so whether interceptors share one
    // manager depends on that provider.
    return providesServerDateInterceptor(managerProvider.get());
  }
}
