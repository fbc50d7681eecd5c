package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;

/**
 * Raw Factory type: get() returns Object, so callers get no type checking.
 */
public final class UserNavigationModule_ProvideInboxNavigatorFactory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
