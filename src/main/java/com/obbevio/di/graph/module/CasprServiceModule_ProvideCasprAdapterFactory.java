/*
 * Builds the CasprAdapter from a Context and an Executor, both resolved from providers when get
 * runs. Several factories in this package take a Provider of CasprAdapter as their only input.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideCasprAdapterFactory
  implements Factory
{
  public final Provider<Context> contextProvider;
  public final Provider<Executor> executorProvider;
  
  /**
   * The Context provider comes first and the Executor provider second, as the module method
   * expects.
   */
  public CasprServiceModule_ProvideCasprAdapterFactory(Provider<Context> contextProvider, Provider<Executor> executorProvider)
  {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }
  
  @Override
  public Object get()
  {
    // A null adapter throws NullPointerException.
    return Preconditions.checkNotNull(CasprServiceModule.provideCasprAdapter(contextProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
