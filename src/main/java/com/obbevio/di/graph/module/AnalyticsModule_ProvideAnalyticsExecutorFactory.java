/*
 * Provider with no inputs: get() calls AnalyticsModule.provideAnalyticsExecutor and throws if it
 * returns null.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsExecutorFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideAnalyticsExecutor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory, created when the holder class is first used; a factory with no
   * inputs needs no per-graph state.
   */
  public static final class InstanceHolder {
    public static final AnalyticsModule_ProvideAnalyticsExecutorFactory INSTANCE = new AnalyticsModule_ProvideAnalyticsExecutorFactory();
  }
}
