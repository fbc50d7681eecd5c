/*
 * Implements a Dagger Factory with no inputs that returns
 * TmgApiModule.providesAppCharacteristics's result and rejects null.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesAppCharacteristicsFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(TmgApiModule.providesAppCharacteristics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance of this stateless factory, created when the holder class is first
   * accessed.
   */
  public static final class InstanceHolder {
    public static final TmgApiModule_ProvidesAppCharacteristicsFactory INSTANCE = new TmgApiModule_ProvidesAppCharacteristicsFactory();
  }
}
