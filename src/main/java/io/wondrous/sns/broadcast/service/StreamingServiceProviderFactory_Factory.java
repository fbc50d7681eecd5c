/*
 * Dagger factory whose get() builds a new StreamingServiceProviderFactory on every call.
 * InstanceHolder keeps one shared factory object, which the JVM creates the first time the holder
 * class is used.
 */
package io.wondrous.sns.broadcast.service;

import dagger.internal.Factory;

public final class StreamingServiceProviderFactory_Factory implements Factory<StreamingServiceProviderFactory> {
  @Override
  public StreamingServiceProviderFactory get() {
    return new StreamingServiceProviderFactory();
  }

  public static final class InstanceHolder {
    static final StreamingServiceProviderFactory_Factory INSTANCE = new StreamingServiceProviderFactory_Factory();
  }
}
