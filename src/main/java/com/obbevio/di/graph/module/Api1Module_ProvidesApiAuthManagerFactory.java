/*
 * Provider for Api1Module.providesApiAuthManager: get() pulls the AuthenticationManager and passes
 * it to that method, rejecting a null result.
 */
package com.obbevio.di.graph.module;

import com.obbevio.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api1Module_ProvidesApiAuthManagerFactory implements Factory {
  public final Provider<AuthenticationManager> authManagerProvider;

  public Api1Module_ProvidesApiAuthManagerFactory(Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public Object get() {
    // The AuthenticationManager is resolved on every call, so the value returned follows that
    // binding's scoping.
    return Preconditions.checkNotNull(
        Api1Module.providesApiAuthManager(authManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
