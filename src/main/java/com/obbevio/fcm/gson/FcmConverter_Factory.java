/*
 * Dagger provider that builds a new FcmConverter on each get call; InstanceHolder keeps one shared
 * factory instance.
 */
package com.obbevio.fcm.gson;

import dagger.internal.Factory;

public final class FcmConverter_Factory implements Factory<FcmConverter> {
  @Override
  public FcmConverter get() {
    return new FcmConverter();
  }

  public static final class InstanceHolder {
    public static final FcmConverter_Factory INSTANCE = new FcmConverter_Factory();
  }
}
