/*
 * Supplies the user API by passing a TmgApiLibrary from the stored provider to providesUserApi on
 * the CleverTapModule instance held by this factory.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.TmgApiLibrary;

import javax.inject.Provider;

public final class CleverTapModule_ProvidesUserApiFactory implements Factory {
  public final CleverTapModule module;

  public final Provider<TmgApiLibrary> tmgApiLibraryProvider;

  public CleverTapModule_ProvidesUserApiFactory(
      CleverTapModule module, Provider<TmgApiLibrary> tmgApiLibraryProvider) {
    this.module = module;
    this.tmgApiLibraryProvider = tmgApiLibraryProvider;
  }

  @Override
  public Object get() {
    // Each get call repeats the lookup and the module call; a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesUserApi(tmgApiLibraryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
