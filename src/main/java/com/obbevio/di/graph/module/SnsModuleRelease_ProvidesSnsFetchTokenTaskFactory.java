/*
 * Implements a Dagger Factory that gets a TaggedApi from its provider and passes it to
 * SnsModuleRelease.provideTaggedApiCallable, returning the resulting Callable of String.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.TaggedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class SnsModuleRelease_ProvidesSnsFetchTokenTaskFactory implements Factory {
  public final Provider<TaggedApi> apiProvider;

  public SnsModuleRelease_ProvidesSnsFetchTokenTaskFactory(Provider<TaggedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // The task is only built here; nothing in this class calls it, so injection alone does not run
    // it.
    Callable<String> task = SnsModuleRelease.provideTaggedApiCallable(apiProvider.get());
    return Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
  }
}
