/*
 * Dagger factory that returns a new CompositeSnsTracker from each get() call, because the
 * tracker's constructor needs no dependencies.
 */
package io.wondrous.sns.tracker;

import dagger.internal.Factory;

public final class CompositeSnsTracker_Factory implements Factory<CompositeSnsTracker> {
  @Override
  public CompositeSnsTracker get() {
    return new CompositeSnsTracker();
  }

  public static final class InstanceHolder {
    static {
      new CompositeSnsTracker_Factory();
    }
  }
}
