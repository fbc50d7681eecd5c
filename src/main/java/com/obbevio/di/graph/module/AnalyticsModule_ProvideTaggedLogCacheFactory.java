/*
 * Provider with no inputs: get() calls AnalyticsModule.provideTaggedLogCache and throws if it
 * returns null.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideTaggedLogCacheFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideTaggedLogCache(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory, created when the holder class is first used, since this factory has
   * no per-graph state.
   */
  public static final class InstanceHolder {
    public static final AnalyticsModule_ProvideTaggedLogCacheFactory INSTANCE = new AnalyticsModule_ProvideTaggedLogCacheFactory();
  }
}
