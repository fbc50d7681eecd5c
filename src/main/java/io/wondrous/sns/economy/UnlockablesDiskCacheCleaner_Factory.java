/*
 * Creates a new UnlockablesDiskCacheCleaner on each get() call from four providers: config
 * repository, context, SnsClock and gestures preference helper. The constructor only stores them,
 * and get() reads each one once, in the order the cleaner's constructor takes them.
 */
package io.wondrous.sns.economy;

import android.content.Context;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnlockablesDiskCacheCleaner_Factory implements Factory {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SnsClock> clockProvider;

  public final Provider<GesturesPreferenceHelper> gesturesPreferenceHelperProvider;

  public UnlockablesDiskCacheCleaner_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider, Provider<SnsClock> clockProvider,
      Provider<GesturesPreferenceHelper> gesturesPreferenceHelperProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.gesturesPreferenceHelperProvider = gesturesPreferenceHelperProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so a second call resolves all four providers again.
    return new UnlockablesDiskCacheCleaner(configRepositoryProvider.get(), contextProvider.get(), clockProvider.get(), gesturesPreferenceHelperProvider.get());
  }
}
