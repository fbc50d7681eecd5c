/*
 * Adapts BattlesChallengesViewModel callbacks to an RxJava Action: type 0 runs onComplete, 1 runs
 * onFinally, and any other value runs onTerminate, each given the held view model.
 */
package io.wondrous.sns.battles.challenges;

import io.reactivex.functions.Action;

public final class ViewModelRunnable implements Action {
    // Selects which view model callback is run
    public final int type;
    public final BattlesChallengesViewModel viewModel;

    public ViewModelRunnable(BattlesChallengesViewModel battlesChallengesViewModel, int i) {
        this.type = i;
        this.viewModel = battlesChallengesViewModel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BattlesChallengesViewModel.onComplete(this.viewModel);
                return;
            case 1:
                BattlesChallengesViewModel.onFinally(this.viewModel);
                return;
            default:
                BattlesChallengesViewModel.onTerminate(this.viewModel);
                return;
        }
    }
}
