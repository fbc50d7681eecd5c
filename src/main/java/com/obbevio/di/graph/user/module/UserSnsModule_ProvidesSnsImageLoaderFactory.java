/*
 * Builds an SnsImageLoader from two injected inputs, a Context and a TaggedImageLoader, by passing
 * both to the static UserSnsModule.providesSnsImageLoader on each get().
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.image.TaggedImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.SnsImageLoader;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesSnsImageLoaderFactory implements Factory<SnsImageLoader> {
  public final Provider<Context> contextProvider;

  public final Provider<TaggedImageLoader> imageLoaderProvider;

  public UserSnsModule_ProvidesSnsImageLoaderFactory(Provider<Context> contextProvider,
      Provider<TaggedImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SnsImageLoader get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // image-loader provider. Both are queried on every call, and a null loader throws
    // NullPointerException.
    return Preconditions.checkNotNull(UserSnsModule.providesSnsImageLoader(contextProvider.get(), imageLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
