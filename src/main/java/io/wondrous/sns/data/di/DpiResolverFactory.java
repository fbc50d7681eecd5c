/*
 * Dagger factory that builds a new TmgDpiResolver on each get(), from whatever Context its
 * provider returns at that moment.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the screen density resolver for the context.
 */
public final class DpiResolverFactory implements Factory<TmgDpiResolver> {
  private final Provider<Context> contextProvider;

  public DpiResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DpiResolverFactory create(Provider<Context> contextProvider) {
    return new DpiResolverFactory(contextProvider);
  }

  @Override
  public TmgDpiResolver get() {
    // Nothing is cached, so two calls give two resolvers.
    return new TmgDpiResolver(contextProvider.get());
  }
}
