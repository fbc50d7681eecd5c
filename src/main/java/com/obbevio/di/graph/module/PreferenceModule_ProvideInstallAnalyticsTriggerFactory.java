package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Keeps no providers, so get() requests no dependency first.
 */
public final class PreferenceModule_ProvideInstallAnalyticsTriggerFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
