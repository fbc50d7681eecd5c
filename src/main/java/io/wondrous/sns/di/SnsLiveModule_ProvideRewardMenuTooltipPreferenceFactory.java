/*
 * Dagger factory for RewardMenuTooltipPreference, built by
 * SnsLiveModule.provideRewardMenuTooltipPreference from SharedPreferences and an SnsClock. Both
 * providers are stored at construction and queried in every get() call.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.rewards.RewardMenuTooltipPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideRewardMenuTooltipPreferenceFactory implements Factory<RewardMenuTooltipPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<SnsClock> clockProvider;

  public SnsLiveModule_ProvideRewardMenuTooltipPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SnsClock> clockProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RewardMenuTooltipPreference get() {
    // Arguments go in declared order, preferences first and then the clock. If the module method
    // returns null, checkNotNull throws a NullPointerException with the message instead of passing
    // null on.
    return Preconditions.checkNotNull(SnsLiveModule.provideRewardMenuTooltipPreference(sharedPreferencesProvider.get(), clockProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
