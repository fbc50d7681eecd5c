/*
 * Supplies the executor from ApplicationModule.provideCasprExecutor, which takes no arguments.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCasprExecutorFactory implements Factory {
  public ApplicationModule_ProvideCasprExecutorFactory() {
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideCasprExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps one shared instance of this stateless factory; the executor is still requested from the
   * module on every get().
   */
  public static final class InstanceHolder {
    public static final ApplicationModule_ProvideCasprExecutorFactory INSTANCE = new ApplicationModule_ProvideCasprExecutorFactory();
  }
}
