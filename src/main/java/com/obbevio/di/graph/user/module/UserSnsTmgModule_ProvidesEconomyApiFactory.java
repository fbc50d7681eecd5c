/*
 * Builds a TmgEconomyApi by taking a TmgApiLibrary from the injected provider and passing it to
 * the static UserSnsTmgModule.providesEconomyApi, once for every get() call.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

import javax.inject.Provider;

public final class UserSnsTmgModule_ProvidesEconomyApiFactory implements Factory<TmgEconomyApi> {
  public final Provider<TmgApiLibrary> apiLibraryProvider;

  public UserSnsTmgModule_ProvidesEconomyApiFactory(Provider<TmgApiLibrary> apiLibraryProvider) {
    this.apiLibraryProvider = apiLibraryProvider;
  }

  @Override
  public TmgEconomyApi get() {
    // The library provider is queried on each call, and a null API throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(UserSnsTmgModule.providesEconomyApi(apiLibraryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
