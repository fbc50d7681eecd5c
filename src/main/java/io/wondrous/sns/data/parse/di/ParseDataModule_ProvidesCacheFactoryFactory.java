/*
 * Turns the clock from its provider into a TimedCache.Factory through
 * ParseDataModule.providesCacheFactory, refusing a null result.
 */
package io.wondrous.sns.data.parse.di;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesCacheFactoryFactory
    implements Factory<TimedCache.Factory> {
  public final Provider<SnsClock> snsClockProvider;

  public ParseDataModule_ProvidesCacheFactoryFactory(Provider<SnsClock> snsClockProvider) {
    this.snsClockProvider = snsClockProvider;
  }

  @Override
  public TimedCache.Factory get() {
    // The clock is read on each get; in the component, a DoubleCheck wrapper makes this run only
    // once.
    return Preconditions.checkNotNull(
        ParseDataModule.providesCacheFactory(snsClockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
