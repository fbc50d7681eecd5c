/*
 * Wraps LeaderboardMain.Module.providesViewModel as a static provider. The fragment and the typed
 * factory pass straight through, and a null view model makes checkNotNullFromProvides throw
 * instead of being returned.
 */
package io.wondrous.sns.leaderboard.main;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LeaderboardMainViewModelProviders implements Factory {

    public static LeaderboardMainViewModel provideViewModel(Fragment fr, TypedViewModelFactory<LeaderboardMainViewModel> lebFactory) {
        LeaderboardMainViewModel model = LeaderboardMain.Module.providesViewModel(fr, lebFactory);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}
