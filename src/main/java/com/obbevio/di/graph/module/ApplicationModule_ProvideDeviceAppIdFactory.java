package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Holds no providers and never calls into ApplicationModule.
 */
public final class ApplicationModule_ProvideDeviceAppIdFactory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
