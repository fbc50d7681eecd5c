/*
 * Provider for Api1Module.providesApiConverter: get() pulls a TaggedApiComponent from its provider
 * and passes it to that method.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.di.TaggedApiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api1Module_ProvidesApiConverterFactory implements Factory {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1Module_ProvidesApiConverterFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Object get() {
    // The component is fetched on each call; a null result throws a NullPointerException with the
    // shown message.
    return Preconditions.checkNotNull(
        Api1Module.providesApiConverter(componentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
