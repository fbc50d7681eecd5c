/*
 * Builds LeaderboardMainFragmentArgs from a fragment supplied by another factory. Each get() asks
 * that factory for the fragment again, and the call fails if the module returns null arguments.
 */
package io.wondrous.sns.leaderboard.main;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardMainArgsFactory implements Factory {

    public final Provider fragmentProvider;

    /**
     * Stored as a Provider, which compiles only because Factory is a Provider.
     */
    public LeaderboardMainArgsFactory(Factory fragment) {
        this.fragmentProvider = fragment;
    }

    @Override
    public final Object get() {
        // The provider's object is cast to Fragment, so any other type fails here with a
        // ClassCastException.
        return provideArguments((Fragment) fragmentProvider.get());
    }

    public static LeaderboardMainFragmentArgs provideArguments(Fragment fragment) {
        LeaderboardMainFragmentArgs args = LeaderboardMain.Module.provideArguments(fragment);
        Preconditions.checkNotNullFromProvides(args);
        return args;
    }
}
