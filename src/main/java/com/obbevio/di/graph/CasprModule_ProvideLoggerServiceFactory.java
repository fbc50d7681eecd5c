/*
 * Raw, untyped Dagger Factory whose get method throws on every call.
 */
package com.obbevio.di.graph;

import dagger.internal.Factory;

public final class CasprModule_ProvideLoggerServiceFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
