package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Holds no providers and never calls into Api2Module.
 */
public final class Api2Module_ProvideBatchApiFactory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
