/*
 * Supplies the Retrofit converter factory from Api2Module.provideConverterFactory, which needs no
 * inputs.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Api2Module_ProvideConverterFactoryFactory implements Factory {
  public Api2Module_ProvideConverterFactoryFactory() {
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        Api2Module.provideConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared instance, which is enough because the factory keeps no fields.
   */
  public static final class InstanceHolder {
    public static final Api2Module_ProvideConverterFactoryFactory INSTANCE = new Api2Module_ProvideConverterFactoryFactory();
  }
}
