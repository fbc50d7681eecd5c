/*
 * Dagger factory for GiftChatMessageViewModel. It keeps a gifts repository provider and an image
 * loader provider, and each get() calls both and constructs a new view model from their results.
 */
package io.wondrous.sns.conversation;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.GiftsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GiftChatMessageViewModel_Factory implements Factory<GiftChatMessageViewModel> {
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public GiftChatMessageViewModel_Factory(
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public GiftChatMessageViewModel get() {
    return new GiftChatMessageViewModel(giftsRepositoryProvider.get(), imageLoaderProvider.get());
  }
}
