/*
 * Dagger factory with no inputs for the SnsClock built by SnsLiveModule.provideSnsClock.
 */
package io.wondrous.sns.di;

import com.meetme.util.time.SnsClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesSnsClockFactory implements Factory<SnsClock> {
  @Override
  public SnsClock get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideSnsClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds one shared factory, created on first access to INSTANCE. Because it is stateless, a
   * single instance serves all callers.
   */
  public static final class InstanceHolder {
    public static final SnsLiveModule_ProvidesSnsClockFactory INSTANCE = new SnsLiveModule_ProvidesSnsClockFactory();
  }
}
