package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * No fields exist, so get() never touches the object graph.
 */
public final class CasprServiceModule_ProvidePhotosServiceFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
