/*
 * Supplies the HTTP client builder by passing the Context from contextProvider to
 * Api1ReleaseModule.provideHttpClientBuilder on each get().
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api1ReleaseModule_ProvideHttpClientBuilderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public Api1ReleaseModule_ProvideHttpClientBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // No builder is kept between calls, so each get() asks the module again, and a null result
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        Api1ReleaseModule.provideHttpClientBuilder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
