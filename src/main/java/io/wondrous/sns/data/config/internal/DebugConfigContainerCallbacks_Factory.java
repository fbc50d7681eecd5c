/*
 * Dagger factory whose get() returns a fresh DebugConfigContainerCallbacks on every call. It needs
 * no dependencies, so nothing is injected.
 */
package io.wondrous.sns.data.config.internal;

import dagger.internal.Factory;

public final class DebugConfigContainerCallbacks_Factory implements Factory {
  @Override
  public Object get() {
    return new DebugConfigContainerCallbacks();
  }

  public static final class InstanceHolder {
    static {
      new DebugConfigContainerCallbacks_Factory();
    }
  }
}
