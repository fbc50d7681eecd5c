/*
 * Wraps three two-input combining steps of the select view model as one RxJava BiFunction. The
 * index fixed at construction picks the step, and apply hands the stored Kotlin function first,
 * then both inputs, to that helper.
 */
package sns.profile.edit.page.module.select;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiFunction;

// Shared two-argument function for the select view model's lambdas; caseIndex picks the lambda to run.
public final class ProfileEditSelectBinaryDispatcher implements BiFunction {
    public final int caseIndex;
    public final Function2 function;

    /**
     * The constructor takes the function before the index, the reverse order of the one-input
     * dispatchers.
     */
    public ProfileEditSelectBinaryDispatcher(Function2 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object o, Object o1) {
        int caseIndex = this.caseIndex;
        Function2 function = this.function;
        switch (caseIndex) {
            case 0:
                // The first input is cast to Set, so in this case it must be a Set or null, or a
                // ClassCastException follows. Index 1 picks combineItems, and index 2 or any other
                // value picks combineResult.
                return ProfileEditSelectViewModel$userSelectedItems$1$1.combineSelection(function, (Set) o, o1);
            case 1:
                return ProfileEditSelectViewModel.combineItems(function, o, o1);
            default:
                return ProfileEditSelectViewModel.combineResult(function, o, o1);
        }
    }
}
