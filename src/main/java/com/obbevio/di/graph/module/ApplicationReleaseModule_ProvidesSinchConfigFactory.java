/*
 * Supplies the Sinch config by passing the Application, resolved from its provider on every get
 * call, to ApplicationReleaseModule.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationReleaseModule_ProvidesSinchConfigFactory
  implements Factory
{
  public final Provider<Application> applicationProvider;
  
  public ApplicationReleaseModule_ProvidesSinchConfigFactory(Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public Object get()
  {
    // Rejects a null config with NullPointerException instead of returning it.
    return Preconditions.checkNotNull(ApplicationReleaseModule.providesSinchConfig(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
