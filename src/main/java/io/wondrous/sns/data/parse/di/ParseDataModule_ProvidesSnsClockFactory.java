/*
 * Dagger factory for the SnsClock from ParseDataModule.providesSnsClock; it needs no inputs.
 */
package io.wondrous.sns.data.parse.di;

import com.meetme.util.time.SnsClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesSnsClockFactory implements Factory {
  @Override
  public Object get() {
    SnsClock clock = ParseDataModule.providesSnsClock();
    Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
    return clock;
  }

  /**
   * Holds one shared factory instance, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final ParseDataModule_ProvidesSnsClockFactory INSTANCE = new ParseDataModule_ProvidesSnsClockFactory();
  }
}
