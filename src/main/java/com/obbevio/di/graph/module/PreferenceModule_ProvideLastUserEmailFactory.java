package com.obbevio.di.graph.module;

import dagger.internal.Factory;

/**
 * Has no fields or constructor arguments; nothing is resolved before throwing.
 */
public final class PreferenceModule_ProvideLastUserEmailFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public Object get() {
    throw null;
  }
}
