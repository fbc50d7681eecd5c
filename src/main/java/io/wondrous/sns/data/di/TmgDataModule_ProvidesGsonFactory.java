/*
 * Supplies the Gson instance made by TmgDataModule.providesGson, which needs no inputs, and fails
 * on null.
 */
package io.wondrous.sns.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesGsonFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(TmgDataModule.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One stateless factory, created on first use of this holder.
   */
  public static final class InstanceHolder {
    public static final TmgDataModule_ProvidesGsonFactory INSTANCE = new TmgDataModule_ProvidesGsonFactory();
  }
}
