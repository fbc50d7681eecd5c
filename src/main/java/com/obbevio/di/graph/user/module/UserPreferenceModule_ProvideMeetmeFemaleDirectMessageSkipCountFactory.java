/*
 * Raw-typed Dagger Factory keeping no providers or fields; its get() is declared as returning
 * Object.
 */
package com.obbevio.di.graph.user.module;

import dagger.internal.Factory;

public final class UserPreferenceModule_ProvideMeetmeFemaleDirectMessageSkipCountFactory implements Factory {
  @Override
  public Object get() {
    // Always throws a NullPointerException.
    throw null;
  }

}
