package io.wondrous.sns.battles.challenges;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.g;

/**
 * This holds only a static factory. The view model comes from BattlesChallengesModule and is
 * passed to g.c before it is returned.
 */
public abstract class BattlesChallengesViewModelProvider implements vv.c_2 {

    public static BattlesChallengesViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory vmFactory) {
        BattlesChallengesViewModel s = BattlesChallengesModule.providesBattlesStartViewModel(fragment, vmFactory);
        g.c(s);
        return s;
    }
}
