/*
 * Dagger Factory that builds a LeaderboardMainViewModel from six injected dependencies. The
 * constructor stores one Provider per dependency, and get() resolves all of them and passes the
 * results to the view model constructor.
 */
package io.wondrous.sns.leaderboard.main;

import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.SnsProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LeaderboardMainViewModel_Factory implements Factory {
  public final Provider<LeaderboardMainFragmentArgs> fragmentArgs;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<ContestsRepository> contestsRepository;

  public final Provider<SnsProfileRepository> profileRepository;

  public final Provider<SnsFeatures> features;

  public final Provider<SnsClock> clock;

  public LeaderboardMainViewModel_Factory(Provider<LeaderboardMainFragmentArgs> fragmentArgs,
      Provider<ConfigRepository> configRepository,
      Provider<ContestsRepository> contestsRepository,
      Provider<SnsProfileRepository> profileRepository,
      Provider<SnsFeatures> features,
      Provider<SnsClock> clock) {
    this.fragmentArgs = fragmentArgs;
    this.configRepository = configRepository;
    this.contestsRepository = contestsRepository;
    this.profileRepository = profileRepository;
    this.features = features;
    this.clock = clock;
  }

  @Override
  public Object get() {
    // Each call asks every Provider again and builds a new view model, so this factory caches
    // nothing itself; the order of the arguments must match the LeaderboardMainViewModel
    // constructor.
    return new LeaderboardMainViewModel(fragmentArgs.get(), configRepository.get(), contestsRepository.get(), profileRepository.get(), features.get(), clock.get());
  }
}
