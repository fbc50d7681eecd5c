/*
 * Dagger factory for UnlockablesDownloadManager. It holds a FileLoader provider and a Context
 * provider and combines their values in SnsLiveModule.provideUnlockablesDownloadManager each time
 * get() is called.
 */
package io.wondrous.sns.di;

import android.content.Context;

import io.wondrous.sns.economy.UnlockablesDownloadManager;
import sns.file.loader.FileLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideUnlockablesDownloadManagerFactory implements Factory<UnlockablesDownloadManager> {
  public final Provider<FileLoader> fileLoaderProvider;

  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideUnlockablesDownloadManagerFactory(
      Provider<FileLoader> fileLoaderProvider, Provider<Context> contextProvider) {
    this.fileLoaderProvider = fileLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnlockablesDownloadManager get() {
    // Order matters: the FileLoader comes first and then the Context, matching the module method.
    // A null return from that method makes checkNotNull throw NullPointerException with the
    // message.
    return Preconditions.checkNotNull(SnsLiveModule.provideUnlockablesDownloadManager(fileLoaderProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
