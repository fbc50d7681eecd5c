/*
 * Dagger factory for BroadcastAnimationsViewModel: each get() builds a new view model from the
 * current values of the config repository provider and the LoFiAnimationMessagePreferenceHelper
 * provider, passed in that order.
 */
package io.wondrous.sns.broadcast;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastAnimationsViewModel_Factory implements Factory {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<LoFiAnimationMessagePreferenceHelper> lofiAnimationMessagePreferenceHelperProvider;

  public BroadcastAnimationsViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoFiAnimationMessagePreferenceHelper> lofiAnimationMessagePreferenceHelperProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.lofiAnimationMessagePreferenceHelperProvider = lofiAnimationMessagePreferenceHelperProvider;
  }

  @Override
  public Object get() {
    // Config repository first, preference helper second; each call to get() queries both providers
    // again.
    return new BroadcastAnimationsViewModel(configRepositoryProvider.get(), lofiAnimationMessagePreferenceHelperProvider.get());
  }
}
