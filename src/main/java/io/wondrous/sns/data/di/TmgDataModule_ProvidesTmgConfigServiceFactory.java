/*
 * Produces the TMG config service by handing the resolved TmgConfigLibrary to
 * TmgDataModule.providesTmgConfigService.
 */
package io.wondrous.sns.data.di;

import com.selvetor.config.TmgConfigLibrary;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesTmgConfigServiceFactory implements Factory {
  public final Provider<TmgConfigLibrary> configLibraryProvider;

  public TmgDataModule_ProvidesTmgConfigServiceFactory(
      Provider<TmgConfigLibrary> configLibraryProvider) {
    this.configLibraryProvider = configLibraryProvider;
  }

  @Override
  public Object get() {
    // The library is requested from its provider on every get, and a null service stops here with
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(TmgDataModule.providesTmgConfigService(configLibraryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
