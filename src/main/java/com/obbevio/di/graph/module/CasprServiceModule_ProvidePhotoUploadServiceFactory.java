package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Keeps no providers, so there is nothing to resolve before throwing.
 */
public final class CasprServiceModule_ProvidePhotoUploadServiceFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
