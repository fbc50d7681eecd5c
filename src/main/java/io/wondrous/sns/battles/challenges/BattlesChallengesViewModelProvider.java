package io.wondrous.sns.battles.challenges;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Preconditions;

/**
 * This holds only a static factory. The view model comes from BattlesChallengesModule and is
 * passed to Preconditions.checkNotNullFromProvides before it is returned.
 */
public abstract class BattlesChallengesViewModelProvider implements dagger.internal.Factory {

    public static BattlesChallengesViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory vmFactory) {
        BattlesChallengesViewModel s = BattlesChallengesModule.providesBattlesStartViewModel(fragment, vmFactory);
        Preconditions.checkNotNullFromProvides(s);
        return s;
    }
}
