package io.wondrous.sns.util.loader;

import dagger.internal.Factory;

/**
 * Dagger factory for SnsFileLoader.
 */
public final class SnsFileLoader_Factory implements Factory<SnsFileLoader> {
  @Override
  public SnsFileLoader get() {
    throw null;
  }
}
