/*
 * Provider with no inputs: get() calls Api1Module.providesTaggedApiLogger and throws if it returns
 * null.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Api1Module_ProvidesTaggedApiLoggerFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        Api1Module.providesTaggedApiLogger(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory, created when the holder class is first used, since it carries no
   * per-graph state.
   */
  public static final class InstanceHolder {
    public static final Api1Module_ProvidesTaggedApiLoggerFactory INSTANCE = new Api1Module_ProvidesTaggedApiLoggerFactory();
  }
}
