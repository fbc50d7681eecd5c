/*
 * Returns the tracer from ApplicationReleaseModule; get delegates to the public static
 * providesTracer, which can be called without a factory instance.
 */
package com.obbevio.di.graph.module;

import com.obbevio.util.trace.Tracer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationReleaseModule_ProvidesTracerFactory
  implements Factory
{
  public static Tracer providesTracer()
  {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(ApplicationReleaseModule.providesTracer(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Object get()
  {
    return providesTracer();
  }
  
  public static final class InstanceHolder
  {
    static
    {
      new ApplicationReleaseModule_ProvidesTracerFactory();
    }
  }
}
