/*
 * Resolves the TMG config library: the instance from the first provider when it is non-null,
 * otherwise a new one built with TmgConfigComponent's builder over the api library's configApi()
 * and the logger.
 */
package io.wondrous.sns.data.di;

import androidx.annotation.Nullable;

import com.selvetor.config.TmgConfigLibrary;
import com.selvetor.config.di.TmgConfigComponent;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the config library the host app gave, or else one built over the api library's config
 * api.
 */
public final class TmgConfigLibraryFactory implements Factory<TmgConfigLibrary> {
  private final Provider<TmgConfigLibrary> configLibraryProvider;
  private final Provider<TmgApiLibrary> apiLibraryProvider;
  private final Provider<SnsLogger> loggerProvider;

  public TmgConfigLibraryFactory(Provider<TmgConfigLibrary> configLibraryProvider,
      Provider<TmgApiLibrary> apiLibraryProvider, Provider<SnsLogger> loggerProvider) {
    this.configLibraryProvider = configLibraryProvider;
    this.apiLibraryProvider = apiLibraryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static TmgConfigLibraryFactory create(Provider<TmgConfigLibrary> configLibraryProvider,
      Provider<TmgApiLibrary> apiLibraryProvider, Provider<SnsLogger> loggerProvider) {
    return new TmgConfigLibraryFactory(configLibraryProvider, apiLibraryProvider, loggerProvider);
  }

  @Override
  public TmgConfigLibrary get() {
    // The first provider may yield null, which is what makes the fallback below reachable.
    @Nullable TmgConfigLibrary configLibrary = configLibraryProvider.get();
    if (configLibrary != null) {
      return configLibrary;
    }
    // The api library and logger are read only on this path, and each call here builds a fresh
    // library rather than reusing a previous one.
    return TmgConfigComponent.Companion.builder()
        .configApi(apiLibraryProvider.get().configApi())
        .logger(loggerProvider.get())
        .build();
  }
}
