/*
 * Dagger Factory with no fields, providers or constructor arguments.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;

public final class CasprServiceModule_ProvideAlertsServiceFactory
  implements Factory
{
  @Override
  public Object get()
  {
    throw null;
  }
}
