/*
 * Wraps SnsTmgModule.provideTmgDataComponent as a Factory. The context, API library and host app
 * specifics providers are kept from construction. Each get() draws one value from each provider
 * and builds a new data component with a new economy inside it.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.data.di.TmgDataComponent;

import javax.inject.Provider;

public final class SnsTmgModule_ProvidesTmgDataComponentFactory
        implements Factory<TmgDataComponent> {
  public final Provider<Context> contextProvider;

  public final Provider<TmgApiLibrary> tmgApiLibraryProvider;

  public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  public SnsTmgModule_ProvidesTmgDataComponentFactory(
      Provider<Context> contextProvider,
      Provider<TmgApiLibrary> tmgApiLibraryProvider,
      Provider<SnsAppSpecifics> snsAppSpecificsProvider) {
    this.contextProvider = contextProvider;
    this.tmgApiLibraryProvider = tmgApiLibraryProvider;
    this.snsAppSpecificsProvider = snsAppSpecificsProvider;
  }

  @Override
  public TmgDataComponent get() {
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        SnsTmgModule.provideTmgDataComponent(
            contextProvider.get(), tmgApiLibraryProvider.get(), snsAppSpecificsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, for callers that build the factory through a static
   * method.
   */
  public static Factory<TmgDataComponent> create(
      Provider<Context> contextProvider,
      Provider<TmgApiLibrary> tmgApiLibraryProvider,
      Provider<SnsAppSpecifics> snsAppSpecificsProvider) {
    return new SnsTmgModule_ProvidesTmgDataComponentFactory(
        contextProvider, tmgApiLibraryProvider, snsAppSpecificsProvider);
  }
}
