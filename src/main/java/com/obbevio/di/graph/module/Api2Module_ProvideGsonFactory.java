/*
 * Supplies the Gson instance from Api2Module.provideGson, which takes no inputs.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Api2Module_ProvideGsonFactory implements Factory {
  public Api2Module_ProvideGsonFactory() {
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        Api2Module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This holder exposes no INSTANCE field, so callers construct the factory directly.
   */
  public static final class InstanceHolder {
    // Creates an instance without keeping it.
    static {
      new Api2Module_ProvideGsonFactory();
    }
  }
}
