/*
 * Supplies the VIP sync object from a Context, an IVipService and the AuthenticationManager. Each
 * is fetched from its provider when get runs and passed to ApplicationModule.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.service.interfaces.IVipService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVipSyncFactory
  implements Factory
{
  public final Provider<AuthenticationManager> authenticationManagerProvider;
  public final Provider<Context> contextProvider;
  public final Provider<IVipService> vipServiceProvider;
  
  /**
   * Providers arrive in the order context, VIP service, authentication, the same order the module
   * call uses.
   */
  public ApplicationModule_ProvideVipSyncFactory(Provider<Context> contextProvider, Provider<IVipService> vipServiceProvider, Provider<AuthenticationManager> authenticationManagerProvider)
  {
    this.contextProvider = contextProvider;
    this.vipServiceProvider = vipServiceProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }
  
  @Override
  public Object get()
  {
    // Providers resolve left to right, and a null from provideVipSync throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(ApplicationModule.provideVipSync(contextProvider.get(), vipServiceProvider.get(), authenticationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
