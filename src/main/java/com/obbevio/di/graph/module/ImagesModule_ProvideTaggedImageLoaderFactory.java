/*
 * Returns the tagged image loader from ImagesModule.provideTaggedImageLoader, which receives two
 * TaggedImageLoader providers rather than loaders.
 */
package com.obbevio.di.graph.module;

import com.obbevio.image.TaggedImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_ProvideTaggedImageLoaderFactory implements Factory {
  public final Provider<TaggedImageLoader> firstLoaderProvider;

  public final Provider<TaggedImageLoader> secondLoaderProvider;

  public ImagesModule_ProvideTaggedImageLoaderFactory(
      Provider<TaggedImageLoader> firstLoaderProvider,
      Provider<TaggedImageLoader> secondLoaderProvider) {
    this.firstLoaderProvider = firstLoaderProvider;
    this.secondLoaderProvider = secondLoaderProvider;
  }

  @Override
  public Object get() {
    // Unlike the other factories here, the providers themselves are passed, so this factory
    // resolves neither loader and the module method decides whether and when each one is obtained;
    // a null result still throws a NullPointerException.
    return Preconditions.checkNotNull(
        ImagesModule.provideTaggedImageLoader(firstLoaderProvider, secondLoaderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
