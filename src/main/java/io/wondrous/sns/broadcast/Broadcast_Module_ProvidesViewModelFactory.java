/*
 * Dagger Factory implementation for the broadcast module; its get() takes no providers and the
 * class holds no state.
 */
package io.wondrous.sns.broadcast;

import dagger.internal.Factory;

public final class Broadcast_Module_ProvidesViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
