/*
 * Provides the user authenticator by resolving the AuthenticationManager and passing it to
 * ApplicationModule on each get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserAuthenticatorFactory
  implements Factory
{
  public final Provider<AuthenticationManager> authenticationManagerProvider;
  
  public ApplicationModule_ProvideUserAuthenticatorFactory(Provider<AuthenticationManager> authenticationManagerProvider)
  {
    // Only the provider is stored; the AuthenticationManager itself is not resolved until get
    // runs.
    this.authenticationManagerProvider = authenticationManagerProvider;
  }
  
  @Override
  public Object get()
  {
    // checkNotNull turns a null module result into a NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.provideUserAuthenticator(authenticationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
