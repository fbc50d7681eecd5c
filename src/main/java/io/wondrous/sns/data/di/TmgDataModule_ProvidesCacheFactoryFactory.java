/*
 * Builds the cache factory by passing the clock from the injected provider to
 * TmgDataModule.providesCacheFactory, so it gets whichever SnsClock is bound.
 */
package io.wondrous.sns.data.di;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgDataModule_ProvidesCacheFactoryFactory implements Factory {
  public final Provider<SnsClock> clockProvider;

  public TmgDataModule_ProvidesCacheFactoryFactory(Provider<SnsClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    // The clock is fetched on each call, and a null cache factory fails with this message.
    return Preconditions.checkNotNull(TmgDataModule.providesCacheFactory(clockProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
