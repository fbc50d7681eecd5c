/*
 * Dagger factory whose get() builds a new TmgConfigConverter on every call, with no injected
 * dependencies.
 */
package io.wondrous.sns.data.config;

import dagger.internal.Factory;

public final class TmgConfigConverter_Factory implements Factory {
  @Override
  public Object get() {
    return new TmgConfigConverter();
  }

  public static final class InstanceHolder {
    static {
      new TmgConfigConverter_Factory();
    }
  }
}
