/*
 * Creates the DPI resolver by giving the provider's context to TmgDataModule.providesDpiResolver,
 * and rejects a null result with a NullPointerException.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesDpiResolverFactory implements Factory {
  public final Provider<Context> contextProvider;

  public TmgDataModule_ProvidesDpiResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The context is fetched again on every get call, and nothing is cached in this factory.
    return Preconditions.checkNotNull(TmgDataModule.providesDpiResolver(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
