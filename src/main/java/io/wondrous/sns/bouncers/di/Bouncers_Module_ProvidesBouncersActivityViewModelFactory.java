/*
 * Dagger Factory implementation for the bouncers module; its get() takes no providers and the
 * class holds no state.
 */
package io.wondrous.sns.bouncers.di;

import dagger.internal.Factory;

public final class Bouncers_Module_ProvidesBouncersActivityViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
