/*
 * Builds the config library via TmgDataModule.providesConfigLibrary from a resolved
 * TmgConfigLibrary plus the API library and logger providers, which stay unresolved.
 */
package io.wondrous.sns.data.di;

import com.selvetor.config.TmgConfigLibrary;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesConfigLibraryFactory implements Factory {
  public final Provider<TmgConfigLibrary> configLibraryProvider;

  public final Provider<TmgApiLibrary> apiLibraryProvider;

  public final Provider<SnsLogger> loggerProvider;

  public TmgDataModule_ProvidesConfigLibraryFactory(
      Provider<TmgConfigLibrary> configLibraryProvider, Provider<TmgApiLibrary> apiLibraryProvider,
      Provider<SnsLogger> loggerProvider) {
    this.configLibraryProvider = configLibraryProvider;
    this.apiLibraryProvider = apiLibraryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // Only configLibraryProvider is resolved here; handing over the other two as providers leaves
    // the moment, if any, of creating the API library and logger to providesConfigLibrary. A null
    // result fails with this message.
    return Preconditions.checkNotNull(TmgDataModule.providesConfigLibrary(configLibraryProvider.get(), apiLibraryProvider, loggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
