/*
 * Supplies the bitmap cache from ApplicationModule.provideBitmapCache, which needs no inputs.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBitmapCacheFactory implements Factory {
  public ApplicationModule_ProvideBitmapCacheFactory() {
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideBitmapCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance of this field-less factory; the cache itself is not held here.
   */
  public static final class InstanceHolder {
    public static final ApplicationModule_ProvideBitmapCacheFactory INSTANCE = new ApplicationModule_ProvideBitmapCacheFactory();
  }
}
