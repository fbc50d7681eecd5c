/*
 * Adapts static relay methods on the mini profile fragments and view model to RxJava's Consumer,
 * so one class can stand in for many separate subscriber callbacks. Each instance pairs a Kotlin
 * Function1 with a fixed case number, and every value it receives goes, together with that
 * function, to the single static method picked by the number. Cases 0 to 2 go to
 * BaseMiniProfileDialogFragment, 3 to 6 go to MiniProfileDialogFragment, and every other number
 * goes to MiniProfileViewModel.
 */
package io.wondrous.sns.miniprofile;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

// Forwards each value to the handler selected by caseIndex.
public final class MiniProfileActionConsumer implements Consumer {
    /**
     * Handed unchanged to whichever relay method is chosen; this class never calls it itself.
     */
    public final Function1 function;
    /**
     * Set once at construction, so a given instance always routes to the same relay method.
     */
    public final int caseIndex;

    /**
     * The argument order is (caseIndex, function), the reverse of MiniProfileBiFunction, so
     * callers building these by hand must not swap them.
     */
    public MiniProfileActionConsumer(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void accept(final Object o) {
        // Every case returns right after its call, so exactly one relay runs for each value.
        switch (this.caseIndex) {
        // Catches every number outside 0 to 23, including negatives, so caseIndex 24 and caseIndex
        // -1 both reach relayActionTwentyFour. A new action needs its own case label, or it falls
        // here.
        default: {
            MiniProfileViewModel.relayActionTwentyFour(o, this.function);
            return;
        }
        case 0: {
            BaseMiniProfileDialogFragment.relayActionZero(o, this.function);
            return;
        }
        case 1: {
            BaseMiniProfileDialogFragment.relayActionOne(o, this.function);
            return;
        }
        case 2: {
            BaseMiniProfileDialogFragment.relayActionTwo(o, this.function);
            return;
        }
        case 3: {
            MiniProfileDialogFragment.relayActionThree(o, this.function);
            return;
        }
        case 4: {
            MiniProfileDialogFragment.relayActionFour(o, this.function);
            return;
        }
        case 5: {
            MiniProfileDialogFragment.relayActionFive(o, this.function);
            return;
        }
        case 6: {
            MiniProfileDialogFragment.relayActionSix(o, this.function);
            return;
        }
        case 7: {
            MiniProfileViewModel.relayActionSeven(o, this.function);
            return;
        }
        case 8: {
            MiniProfileViewModel.relayActionEight(o, this.function);
            return;
        }
        case 9: {
            MiniProfileViewModel.relayActionNine(o, this.function);
            return;
        }
        case 10: {
            MiniProfileViewModel.relayActionTen(o, this.function);
            return;
        }
        case 11: {
            MiniProfileViewModel.relayActionEleven(o, this.function);
            return;
        }
        case 12: {
            MiniProfileViewModel.relayActionTwelve(o, this.function);
            return;
        }
        case 13: {
            MiniProfileViewModel.relayActionThirteen(o, this.function);
            return;
        }
        case 14: {
            MiniProfileViewModel.relayActionFourteen(o, this.function);
            return;
        }
        case 15: {
            MiniProfileViewModel.relayActionFifteen(o, this.function);
            return;
        }
        case 16: {
            MiniProfileViewModel.relayActionSixteen(o, this.function);
            return;
        }
        case 17: {
            MiniProfileViewModel.relayActionSeventeen(o, this.function);
            return;
        }
        case 18: {
            MiniProfileViewModel.relayActionEighteen(o, this.function);
            return;
        }
        case 19: {
            MiniProfileViewModel.relayActionNineteen(o, this.function);
            return;
        }
        case 20: {
            MiniProfileViewModel.relayActionTwenty(o, this.function);
            return;
        }
        case 21: {
            MiniProfileViewModel.relayActionTwentyOne(o, this.function);
            return;
        }
        case 22: {
            MiniProfileViewModel.relayActionTwentyTwo(o, this.function);
            return;
        }
        case 23: {
            MiniProfileViewModel.relayActionTwentyThree(o, this.function);
            return;
        }
        }
    }
}
