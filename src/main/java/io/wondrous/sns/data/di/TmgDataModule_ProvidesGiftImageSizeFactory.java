/*
 * Derives the gift image size from the provider's context through
 * TmgDataModule.providesGiftImageSize, refusing a null result.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesGiftImageSizeFactory implements Factory {
  public final Provider<Context> contextProvider;

  public TmgDataModule_ProvidesGiftImageSizeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Each get resolves the context and calls providesGiftImageSize again; this factory keeps no
    // earlier result.
    return Preconditions.checkNotNull(TmgDataModule.providesGiftImageSize(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
