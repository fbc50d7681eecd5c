/*
 * Implements a Dagger Factory that turns an SnsParseApi into the SNS data component through
 * SnsParseModule.providesSnsDataComponent, looking the API up at every get call.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.parse.SnsParseApi;

import javax.inject.Provider;

public final class SnsParseModule_ProvidesSnsDataComponentFactory implements Factory {
  public final Provider<SnsParseApi> snsParseApiProvider;

  public SnsParseModule_ProvidesSnsDataComponentFactory(Provider<SnsParseApi> snsParseApiProvider) {
    this.snsParseApiProvider = snsParseApiProvider;
  }

  @Override
  public Object get() {
    // A null component from the module method becomes an error here instead of being injected.
    return Preconditions.checkNotNull(SnsParseModule.providesSnsDataComponent(snsParseApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
