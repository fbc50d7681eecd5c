/*
 * Supplies a FaceMaskDownloadManager for injection. On each get() it pulls a FileLoader and an
 * SnsTracker from their providers and passes them to SnsLiveModule.provideFaceMaskDownloadManager.
 * A null result fails Preconditions.checkNotNull instead of being returned.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.facemask.fileloader.FaceMaskDownloadManager;
import io.wondrous.sns.tracker.SnsTracker;
import sns.file.loader.FileLoader;

import javax.inject.Provider;

public final class SnsLiveModule_ProvideFaceMaskDownloadManagerFactory implements Factory<FaceMaskDownloadManager> {
  public final Provider<FileLoader> fileLoaderProvider;

  public final Provider<SnsTracker> snsTrackerProvider;

  public SnsLiveModule_ProvideFaceMaskDownloadManagerFactory(Provider<FileLoader> fileLoaderProvider,
      Provider<SnsTracker> snsTrackerProvider) {
    this.fileLoaderProvider = fileLoaderProvider;
    this.snsTrackerProvider = snsTrackerProvider;
  }

  @Override
  public FaceMaskDownloadManager get() {
    // The providers are read here at get() time rather than at construction.
    return Preconditions.checkNotNull(SnsLiveModule.provideFaceMaskDownloadManager(fileLoaderProvider.get(), snsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceMaskDownloadManager> create(Provider<FileLoader> fileLoaderProvider,
      Provider<SnsTracker> snsTrackerProvider) {
    // Unlike the stateless cache factory, this factory holds providers, so each create() call
    // builds a new factory object.
    return new SnsLiveModule_ProvideFaceMaskDownloadManagerFactory(fileLoaderProvider, snsTrackerProvider);
  }
}
