package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Has no constructor arguments; get() requests no dependency before it throws.
 */
public final class CasprServiceModule_ProvidePetsServiceFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
