/*
 * Supplies the SnsClock from TmgDataModule.providesSnsClock, which takes no inputs, and rejects a
 * null clock.
 */
package io.wondrous.sns.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesSnsClockFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(TmgDataModule.providesSnsClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shared stateless instance, initialised when this holder is first accessed.
   */
  public static final class InstanceHolder {
    public static final TmgDataModule_ProvidesSnsClockFactory INSTANCE = new TmgDataModule_ProvidesSnsClockFactory();
  }
}
