/*
 * Stateless factory that returns the experiment sync name from ApplicationReleaseModule, with one
 * shared instance held in InstanceHolder.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationReleaseModule_ProvidesExperimentSyncNameFactory
  implements Factory
{
  @Override
  public Object get()
  {
    // A null name from the module throws NullPointerException.
    return Preconditions.checkNotNull(ApplicationReleaseModule.providesExperimentSyncName(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static final class InstanceHolder
  {
    public static final ApplicationReleaseModule_ProvidesExperimentSyncNameFactory instance = new ApplicationReleaseModule_ProvidesExperimentSyncNameFactory();
  }
}
