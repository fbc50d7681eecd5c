/*
 * Provides the friend request service by resolving the CasprAdapter on each get call and handing
 * it to CasprServiceModule.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideFriendRequestServiceFactory
  implements Factory
{
  public final Provider<CasprAdapter> casprAdapterProvider;
  
  public CasprServiceModule_ProvideFriendRequestServiceFactory(Provider<CasprAdapter> casprAdapterProvider)
  {
    this.casprAdapterProvider = casprAdapterProvider;
  }
  
  @Override
  public Object get()
  {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(CasprServiceModule.provideFriendRequestService(casprAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
