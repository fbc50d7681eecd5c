/*
 * Adapts static combining methods of MiniProfileViewModel and its companion classes to RxJava's
 * BiFunction, so one class serves as the combiner for many two-source streams. Each instance holds
 * a Kotlin Function2 and a case number. apply passes both incoming values and the function to the
 * method picked by that number, and returns whatever that method returns.
 */
package io.wondrous.sns.miniprofile;

import kotlin.jvm.functions.Function2;

// Combines two values with the handler selected by caseIndex.
public final class MiniProfileBiFunction implements io.reactivex.functions.BiFunction {
    public final Function2 function;
    public final int caseIndex;

    /**
     * Takes (function, caseIndex), the reverse of the order used by MiniProfileActionConsumer and
     * MiniProfileMapper.
     */
    public MiniProfileBiFunction(final Function2 function, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        // In every case o is passed as the second argument and o2 as the third, so the selected
        // combiner always receives the two values in the order apply got them.
        switch (this.caseIndex) {
        // Numbers outside 0 to 16, such as 17 or -1, all land on adminConfigsCombiner, so a new
        // combiner needs its own case label.
        default: {
            return MiniProfileViewModel.adminConfigsCombiner(this.function, o, o2);
        }
        case 0: {
            return MiniProfileViewModel$3.applyPair(this.function, o, o2);
        }
        case 1: {
            return MiniProfileViewModel$adminConfigWithBouncerResult$3.combine(this.function, o, o2);
        }
        case 2: {
            return MiniProfileViewModel$adminConfigsError$1.combine(this.function, o, o2);
        }
        case 3: {
            return MiniProfileViewModel.subscribedUserCombiner(this.function, o, o2);
        }
        case 4: {
            return MiniProfileViewModel.userDisplayNameCombiner(this.function, o, o2);
        }
        case 5: {
            return MiniProfileViewModel.userDisplayNameVisibilityCombiner(this.function, o, o2);
        }
        case 6: {
            return MiniProfileViewModel.openStreamerProfileBoolCombiner(this.function, o, o2);
        }
        case 7: {
            return MiniProfileViewModel.openStreamerProfileCombiner(this.function, o, o2);
        }
        case 8: {
            return MiniProfileViewModel.customContentDataCombiner(this.function, o, o2);
        }
        case 9: {
            return MiniProfileViewModel.openSocialMediaCombiner(this.function, o, o2);
        }
        case 10: {
            return MiniProfileViewModel.vipDecorationCombiner(this.function, o, o2);
        }
        case 11: {
            return MiniProfileViewModel.blockActionCombiner(this.function, o, o2);
        }
        case 12: {
            return MiniProfileViewModel.openGiftMenuObservableCombiner(this.function, o, o2);
        }
        case 13: {
            return MiniProfileViewModel.initCombiner48(this.function, o, o2);
        }
        case 14: {
            return MiniProfileViewModel.initCombiner51(this.function, o, o2);
        }
        case 15: {
            return MiniProfileViewModel.initCombiner54(this.function, o, o2);
        }
        case 16: {
            return MiniProfileViewModel.adminCurrentConfigResultCombiner(this.function, o, o2);
        }
        }
    }
}
