/*
 * Holds an SnsClock provider for injection and hands out TimedCache.Factory objects through get(),
 * or through the static create() helper.
 */
package io.wondrous.sns.repo;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new TimedCache.Factory over the clock that clockProvider yields then.
 */
public final class TimedCache_Factory_Factory implements Factory<TimedCache.Factory> {
  public final Provider<SnsClock> clockProvider;

  public TimedCache_Factory_Factory(Provider<SnsClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public TimedCache.Factory get() {
    return new TimedCache.Factory(clockProvider.get());
  }

  /**
   * Static alternative to the constructor; the provider is only stored here and is not called
   * until get().
   */
  public static Factory<TimedCache.Factory> create(Provider<SnsClock> clockProvider) {
    return new TimedCache_Factory_Factory(clockProvider);
  }
}
