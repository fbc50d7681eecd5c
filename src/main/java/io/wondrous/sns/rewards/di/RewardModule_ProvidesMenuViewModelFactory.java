/*
 * Dagger factory whose get() never returns a value, because throw null raises a
 * NullPointerException on every call.
 */
package io.wondrous.sns.rewards.di;

import dagger.internal.Factory;

public final class RewardModule_ProvidesMenuViewModelFactory implements Factory {
  @Override 
  public Object get() {
    throw null;
  }
}
