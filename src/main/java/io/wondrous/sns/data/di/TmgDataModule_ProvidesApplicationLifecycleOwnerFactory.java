/*
 * Supplies the application lifecycle owner from TmgDataModule, taking no inputs and rejecting a
 * null result.
 */
package io.wondrous.sns.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesApplicationLifecycleOwnerFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(TmgDataModule.providesApplicationLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance, created on first use of this holder, since the factory keeps no
   * state.
   */
  public static final class InstanceHolder {
    public static final TmgDataModule_ProvidesApplicationLifecycleOwnerFactory INSTANCE = new TmgDataModule_ProvidesApplicationLifecycleOwnerFactory();
  }
}
