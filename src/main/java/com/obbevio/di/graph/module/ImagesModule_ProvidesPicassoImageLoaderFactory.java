/*
 * Builds the loader returned by the static ImagesModule.providesPicassoImageLoader from a Context,
 * an ImageSizeManager and an OkHttpClient, each pulled from its provider on every get call.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.image.ImageSizeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImagesModule_ProvidesPicassoImageLoaderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ImageSizeManager> imageSizeManagerProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public ImagesModule_ProvidesPicassoImageLoaderFactory(
      Provider<Context> contextProvider,
      Provider<ImageSizeManager> imageSizeManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.imageSizeManagerProvider = imageSizeManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Object get() {
    // Takes the same ImageSizeManager and OkHttpClient inputs as the Glide loader factory but a
    // Context in place of a disk cache; a null loader throws a NullPointerException.
    return Preconditions.checkNotNull(
        ImagesModule.providesPicassoImageLoader(contextProvider.get(), imageSizeManagerProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
