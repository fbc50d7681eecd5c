/*
 * Stateless factory that returns ApplicationModule's Rx scheduler on each get call and is shared
 * through the InstanceHolder singleton.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxSchedulerFactory
  implements Factory
{
  @Override
  public Object get()
  {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(ApplicationModule.provideRxScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static final class InstanceHolder
  {
    public static final ApplicationModule_ProvideRxSchedulerFactory instance = new ApplicationModule_ProvideRxSchedulerFactory();
  }
}
