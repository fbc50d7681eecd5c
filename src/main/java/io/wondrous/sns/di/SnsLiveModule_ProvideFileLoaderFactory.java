/*
 * Dagger factory with no inputs for the FileLoader that SnsLiveModule.provideFileLoader returns.
 */
package io.wondrous.sns.di;

import sns.file.loader.FileLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideFileLoaderFactory implements Factory<FileLoader> {
  @Override
  public FileLoader get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideFileLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory, which the JVM creates on first read of INSTANCE. One is enough
   * because the factory keeps no state.
   */
  public static final class InstanceHolder {
    public static final SnsLiveModule_ProvideFileLoaderFactory INSTANCE = new SnsLiveModule_ProvideFileLoaderFactory();
  }
}
