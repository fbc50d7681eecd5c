/*
 * Adapts thirty mapping methods of MiniProfileViewModel to RxJava's Function, so one class can
 * serve as the mapper in many stream steps. Each instance holds a Kotlin Function1 and a case
 * number fixed at construction. apply passes the incoming value and the function to the static
 * method chosen by that number and returns that method's result unchanged.
 */
package io.wondrous.sns.miniprofile;

import kotlin.jvm.functions.Function1;

// Maps each value with the view model handler selected by caseIndex.
public final class MiniProfileResultMapper implements io.reactivex.functions.Function {
    /**
     * Only forwarded; whether and how it is called is up to the selected mapResult method.
     */
    public final Function1 function;
    /**
     * Each number from 0 to 28 has its own method, named with the same number spelled out, so 12
     * calls mapResultTwelve.
     */
    public final int caseIndex;

    /**
     * The argument order is (caseIndex, function), the same as MiniProfileMapper. That class calls
     * different methods for the same numbers, so the two classes are not interchangeable.
     */
    public MiniProfileResultMapper(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(final Object o) {
        // Each case returns directly, so the switch needs no break and a value never reaches a
        // second method.
        switch (this.caseIndex) {
        // Catches every number outside 0 to 28, including negatives and anything from 29 up, so
        // caseIndex 29 and 100 both map through mapResultTwentyNine. A mapper added without a new
        // case label would reuse this one.
        default: {
            return MiniProfileViewModel.mapResultTwentyNine(o, this.function);
        }
        case 0: {
            return MiniProfileViewModel.mapResultZero(o, this.function);
        }
        case 1: {
            return MiniProfileViewModel.mapResultOne(o, this.function);
        }
        case 2: {
            return MiniProfileViewModel.mapResultTwo(o, this.function);
        }
        case 3: {
            return MiniProfileViewModel.mapResultThree(o, this.function);
        }
        case 4: {
            return MiniProfileViewModel.mapResultFour(o, this.function);
        }
        case 5: {
            return MiniProfileViewModel.mapResultFive(o, this.function);
        }
        case 6: {
            return MiniProfileViewModel.mapResultSix(o, this.function);
        }
        case 7: {
            return MiniProfileViewModel.mapResultSeven(o, this.function);
        }
        case 8: {
            return MiniProfileViewModel.mapResultEight(o, this.function);
        }
        case 9: {
            return MiniProfileViewModel.mapResultNine(o, this.function);
        }
        case 10: {
            return MiniProfileViewModel.mapResultTen(o, this.function);
        }
        case 11: {
            return MiniProfileViewModel.mapResultEleven(o, this.function);
        }
        case 12: {
            return MiniProfileViewModel.mapResultTwelve(o, this.function);
        }
        case 13: {
            return MiniProfileViewModel.mapResultThirteen(o, this.function);
        }
        case 14: {
            return MiniProfileViewModel.mapResultFourteen(o, this.function);
        }
        case 15: {
            return MiniProfileViewModel.mapResultFifteen(o, this.function);
        }
        case 16: {
            return MiniProfileViewModel.mapResultSixteen(o, this.function);
        }
        case 17: {
            return MiniProfileViewModel.mapResultSeventeen(o, this.function);
        }
        case 18: {
            return MiniProfileViewModel.mapResultEighteen(o, this.function);
        }
        case 19: {
            return MiniProfileViewModel.mapResultNineteen(o, this.function);
        }
        case 20: {
            return MiniProfileViewModel.mapResultTwenty(o, this.function);
        }
        case 21: {
            return MiniProfileViewModel.mapResultTwentyOne(o, this.function);
        }
        case 22: {
            return MiniProfileViewModel.mapResultTwentyTwo(o, this.function);
        }
        case 23: {
            return MiniProfileViewModel.mapResultTwentyThree(o, this.function);
        }
        case 24: {
            return MiniProfileViewModel.mapResultTwentyFour(o, this.function);
        }
        case 25: {
            return MiniProfileViewModel.mapResultTwentyFive(o, this.function);
        }
        case 26: {
            return MiniProfileViewModel.mapResultTwentySix(o, this.function);
        }
        case 27: {
            return MiniProfileViewModel.mapResultTwentySeven(o, this.function);
        }
        case 28: {
            return MiniProfileViewModel.mapResultTwentyEight(o, this.function);
        }
        }
    }
}
