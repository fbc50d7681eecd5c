/*
 * A Dagger factory that builds a new TimeProvider on each get; InstanceHolder keeps one shared
 * factory.
 */
package com.obbevio.util;

import dagger.internal.Factory;

public final class TimeProvider_Factory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return new TimeProvider();
  }

  public static final class InstanceHolder {
    public static final TimeProvider_Factory instance = new TimeProvider_Factory();
  }
}
