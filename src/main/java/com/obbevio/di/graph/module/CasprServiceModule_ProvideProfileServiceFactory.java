package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Holds no providers; get() resolves nothing and never returns a value.
 */
public final class CasprServiceModule_ProvideProfileServiceFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
