/*
 * Assembles an SnsDataComponent from three injected parts, a TmgDataComponent, a
 * ParseDataComponent and a MediaRepository, each fetched from its own provider and passed to
 * UserSnsModule.providesDataComponent; nothing is cached, so every get() requests all three again
 * and calls the module method anew.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesDataComponentFactory implements Factory<SnsDataComponent> {
  /**
   * First of the three inputs, fetched before the others on each get().
   */
  public final Provider<TmgDataComponent> tmgDataComponentProvider;

  public final Provider<ParseDataComponent> parseDataComponentProvider;

  /**
   * Last input fetched; requested only after both data component providers have returned.
   */
  public final Provider<MediaRepository> mediaRepositoryProvider;

  public UserSnsModule_ProvidesDataComponentFactory(
      Provider<TmgDataComponent> tmgDataComponentProvider,
      Provider<ParseDataComponent> parseDataComponentProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.tmgDataComponentProvider = tmgDataComponentProvider;
    this.parseDataComponentProvider = parseDataComponentProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public SnsDataComponent get() {
    // Java evaluates arguments left to right, so the providers are called in the order tmg, parse,
    // media; an exception from one skips those after it.
    SnsDataComponent instance =
        UserSnsModule.providesDataComponent(tmgDataComponentProvider.get(), parseDataComponentProvider.get(), mediaRepositoryProvider.get());
    // A null component from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
