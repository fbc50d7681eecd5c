/*
 * Builds the Glide image loader from an ImageSizeManager, a TaggedDiskCache and an OkHttpClient,
 * each fetched from its provider and passed to the static ImagesModule.providesGlideImageLoader
 * when get runs.
 */
package com.obbevio.di.graph.module;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.obbevio.image.ImageSizeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImagesModule_ProvidesGlideImageLoaderFactory implements Factory {
  public final Provider<ImageSizeManager> imageSizeManagerProvider;

  public final Provider<TaggedDiskCache> diskCacheProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public ImagesModule_ProvidesGlideImageLoaderFactory(
      Provider<ImageSizeManager> imageSizeManagerProvider,
      Provider<TaggedDiskCache> diskCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.imageSizeManagerProvider = imageSizeManagerProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Object get() {
    // The three dependencies are resolved in argument order on every call, with no caching in this
    // factory; a null loader fails with a NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        ImagesModule.providesGlideImageLoader(imageSizeManagerProvider.get(), diskCacheProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
