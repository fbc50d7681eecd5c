/*
 * Builds a TmgProductImageSize from the Context that the injected provider yields.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the product image size that fits the context's screen density.
 */
public final class ProductImageSizeFactory implements Factory<TmgProductImageSize> {
  private final Provider<Context> contextProvider;

  public ProductImageSizeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ProductImageSizeFactory create(Provider<Context> contextProvider) {
    return new ProductImageSizeFactory(contextProvider);
  }

  @Override
  public TmgProductImageSize get() {
    // Nothing is cached here: each get() asks the provider for a Context and makes a new size
    // object from it, so any sharing comes from how the binding is scoped.
    return new TmgProductImageSize(contextProvider.get());
  }
}
