package io.wondrous.sns.botw;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a BotwViewModel from five providers: tracker, config repository,
 * leaderboards repository, profile repository and the modal show preference. Each get() call
 * creates a new view model, reading every provider again.
 */
public final class BotwViewModel_Factory implements Factory {
  public final Provider<SnsTracker> tracker;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<SnsLeaderboardsRepository> leaderboardsRepository;

  public final Provider<ProfileRepository> profileRepository;

  public final Provider<BotwModalShowPreference> showPreference;

  public BotwViewModel_Factory(Provider<SnsTracker> tracker,
      Provider<ConfigRepository> configRepository,
      Provider<SnsLeaderboardsRepository> leaderboardsRepository,
      Provider<ProfileRepository> profileRepository,
      Provider<BotwModalShowPreference> showPreference) {
    this.tracker = tracker;
    this.configRepository = configRepository;
    this.leaderboardsRepository = leaderboardsRepository;
    this.profileRepository = profileRepository;
    this.showPreference = showPreference;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor's parameter order. That differs from the order in which the
    // constructor assigns its fields, but the order of assignment has no effect. Since every
    // argument type is distinct, a misplaced argument would fail to compile.
    return new BotwViewModel(this.tracker.get(), this.configRepository.get(), this.leaderboardsRepository.get(), this.profileRepository.get(), this.showPreference.get());
  }
}
