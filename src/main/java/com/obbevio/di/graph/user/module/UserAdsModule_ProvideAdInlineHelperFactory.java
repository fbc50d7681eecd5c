package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;

/**
 * Has no dependencies, so it needs no constructor and holds no state.
 */
public final class UserAdsModule_ProvideAdInlineHelperFactory implements Factory<Object> {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
