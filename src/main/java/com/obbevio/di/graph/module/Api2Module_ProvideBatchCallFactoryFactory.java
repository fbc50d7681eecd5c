/*
 * Wraps the TaggedCallFactory taken from callFactoryProvider into the batch call factory through
 * Api2Module.provideBatchCallFactory.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v2.okhttp3.TaggedCallFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api2Module_ProvideBatchCallFactoryFactory implements Factory {
  public final Provider<TaggedCallFactory> callFactoryProvider;

  public Api2Module_ProvideBatchCallFactoryFactory(Provider<TaggedCallFactory> callFactoryProvider) {
    this.callFactoryProvider = callFactoryProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so each call resolves the TaggedCallFactory again and throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        Api2Module.provideBatchCallFactory(callFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
