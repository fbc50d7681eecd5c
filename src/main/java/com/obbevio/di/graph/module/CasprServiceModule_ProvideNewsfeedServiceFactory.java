package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Holds no providers or state, so get() resolves no dependency first.
 */
public final class CasprServiceModule_ProvideNewsfeedServiceFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
