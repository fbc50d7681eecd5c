package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;

/**
 * Raw Factory with no type argument, so callers receive a plain Object.
 */
public final class UserViewModelModule_ProvidesViewModelFactoryFactory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
