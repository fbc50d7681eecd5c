/*
 * Untyped Dagger factory that takes no dependencies and produces no object from get().
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;

public final class SnsLiveModule_ProvidesMiniProfileViewManagerFactory implements Factory {
  @Override
  public Object get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
