/*
 * Dagger factory for the imported download manager type. On each get() it reads a FileLoader and a
 * Context from their providers and passes them to the matching SnsLiveModule method.
 */
package io.wondrous.sns.di;

import android.content.Context;

import com.selvetor.virality.SnapchatDownloadManager;

import sns.file.loader.FileLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideSnapchatDownloadManagerFactory implements Factory<SnapchatDownloadManager> {
  public final Provider<FileLoader> fileLoaderProvider;

  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideSnapchatDownloadManagerFactory(
      Provider<FileLoader> fileLoaderProvider, Provider<Context> contextProvider) {
    this.fileLoaderProvider = fileLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SnapchatDownloadManager get() {
    // The FileLoader is passed first and the Context second, as the module method declares. A null
    // result throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(SnsLiveModule.provideSnapchatDownloadManager(fileLoaderProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
