/*
 * Exposes a Context by passing the injected Application to ApplicationModule's providesContext on
 * every get call.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesContextFactory
  implements Factory
{
  public final Provider<Application> applicationProvider;
  
  public ApplicationModule_ProvidesContextFactory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public Object get()
  {
    // Non-null is enforced here, so a null from the module throws at once.
    return Preconditions.checkNotNull(ApplicationModule.providesContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
