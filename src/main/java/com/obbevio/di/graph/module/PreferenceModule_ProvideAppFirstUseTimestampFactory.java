package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Holds no providers or state, so get() resolves nothing first.
 */
public final class PreferenceModule_ProvideAppFirstUseTimestampFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
