/*
 * Implements a Dagger Factory with no inputs that returns the value of
 * SnsModuleRelease.provideParseAssetUrl and rejects null.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsModuleRelease_ProvidesParseAssetUrlFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(SnsModuleRelease.provideParseAssetUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance of this stateless factory, created when the holder class is first
   * accessed.
   */
  public static final class InstanceHolder {
    public static final SnsModuleRelease_ProvidesParseAssetUrlFactory INSTANCE = new SnsModuleRelease_ProvidesParseAssetUrlFactory();
  }
}
