/*
 * Adapts eight mapping methods of MiniProfileViewModel to RxJava's Function. Each value goes, with
 * the stored Kotlin Function1, to the method chosen by caseIndex, and that method's result is
 * returned.
 */
package io.wondrous.sns.miniprofile;

import kotlin.jvm.functions.Function1;

// Maps each value with the view model handler selected by caseIndex.
public final class MiniProfileMapper implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int caseIndex;

    public MiniProfileMapper(final int caseIndex, final Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.caseIndex) {
        // Numbers outside 0 to 6, such as 7 or -2, all map through mapValueSeven; 0 to 6 each
        // reach the method whose name spells out that number.
        default: {
            return MiniProfileViewModel.mapValueSeven(o, this.function);
        }
        case 0: {
            return MiniProfileViewModel.mapValueZero(o, this.function);
        }
        case 1: {
            return MiniProfileViewModel.mapValueOne(o, this.function);
        }
        case 2: {
            return MiniProfileViewModel.mapValueTwo(o, this.function);
        }
        case 3: {
            return MiniProfileViewModel.mapValueThree(o, this.function);
        }
        case 4: {
            return MiniProfileViewModel.mapValueFour(o, this.function);
        }
        case 5: {
            return MiniProfileViewModel.mapValueFive(o, this.function);
        }
        case 6: {
            return MiniProfileViewModel.mapValueSix(o, this.function);
        }
        }
    }
}
