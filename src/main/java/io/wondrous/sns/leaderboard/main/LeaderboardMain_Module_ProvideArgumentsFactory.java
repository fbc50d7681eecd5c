/*
 * Dagger Factory that obtains LeaderboardMainFragmentArgs by passing the injected Fragment to
 * LeaderboardMain.Module.provideArguments.
 */
package io.wondrous.sns.leaderboard.main;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardMain_Module_ProvideArgumentsFactory implements Factory {
  public final Provider<Fragment> fragment;

  public LeaderboardMain_Module_ProvideArgumentsFactory(Provider<Fragment> fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object get() {
    LeaderboardMainFragmentArgs provided = LeaderboardMain.Module.provideArguments(fragment.get());
    // A null result throws NullPointerException with this message instead of being passed on to
    // dependents.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
