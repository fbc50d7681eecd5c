/*
 * Stateless factory that returns ApplicationReleaseModule's Google client id and is shared as one
 * instance through InstanceHolder.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationReleaseModule_ProvideGoogleClientIdFactory
  implements Factory
{
  @Override
  public Object get()
  {
    return Preconditions.checkNotNull(ApplicationReleaseModule.provideGoogleClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static final class InstanceHolder
  {
    /**
     * Built on first access to InstanceHolder, because JVM class initialisation is lazy.
     */
    public static final ApplicationReleaseModule_ProvideGoogleClientIdFactory instance = new ApplicationReleaseModule_ProvideGoogleClientIdFactory();
  }
}
