/*
 * Stateless factory that asks ApplicationModule for the object cache on each get call and rejects
 * a null result; InstanceHolder keeps one shared instance.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideObjectCacheFactory
  implements Factory
{
  @Override
  public Object get()
  {
    return Preconditions.checkNotNull(ApplicationModule.provideObjectCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static final class InstanceHolder
  {
    /**
     * Created on first access to InstanceHolder, because JVM class initialisation is lazy.
     */
    public static final ApplicationModule_ProvideObjectCacheFactory instance = new ApplicationModule_ProvideObjectCacheFactory();
  }
}
