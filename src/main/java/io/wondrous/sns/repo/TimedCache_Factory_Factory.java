package io.wondrous.sns.repo;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance serves every create() call. Each get() still builds a new
 * TimedCache.Factory.
 */
public final class TimedCache_Factory_Factory implements Factory<TimedCache.Factory> {
  public static final TimedCache_Factory_Factory INSTANCE = new TimedCache_Factory_Factory();

  @Override
  public TimedCache.Factory get() {
    return new TimedCache.Factory();
  }

  public static Factory<TimedCache.Factory> create() {
    return INSTANCE;
  }
}
