/*
 * Adapts one Kotlin Function1 so RxJava can use it as either a mapping Function or a filtering
 * Predicate. The int selector, fixed at construction, decides which static helper on
 * ActiveStreamerBoostViewModel, or on one of the similarly named types, each call forwards to. The
 * input object and the wrapped function are passed through unchanged.
 */
package io.wondrous.sns.broadcast.boost;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

// One class for several lambdas; the selector picks which one runs.
public final class ActiveStreamerBoostFunction implements Function, Predicate {

    /**
     * Both apply and test read this on every call, but they number their branches differently, so
     * one selector value can mean different helpers in the two methods.
     */
    public final int selector;
    public final Function1 function;

    public ActiveStreamerBoostFunction(int i, Function1 function1) {
        this.selector = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.selector;
        Function1 function1 = this.function;
        // Selectors 0 to 6 pick explicit helpers. Selector 7 and any other value, including
        // negatives, fall to mapBoostTimer, so an out-of-range selector still maps instead of
        // throwing.
        switch (i) {
            case 0:
                return ActiveStreamerBoostViewModel$activeBoostEndTimeFromMetadata$2.map(obj, function1);
            case 1:
                return ActiveStreamerBoostViewModel$activeBoostEndTimeFromRealtime$1.map(obj, function1);
            case 2:
                return ActiveStreamerBoostViewModel$activeBoostEndTimeFromRealtime$1$2.map(obj, function1);
            case 3:
                return ActiveStreamerBoostViewModel$isTimedBoostActive$1.map(obj, function1);
            case 4:
                return ActiveStreamerBoostViewModel.mapActiveBoost(obj, function1);
            case 5:
                return ActiveStreamerBoostViewModel.mapBoostMetadata(obj, function1);
            case 6:
                return ActiveStreamerBoostViewModel.mapBoostRealtime(obj, function1);
            default:
                return ActiveStreamerBoostViewModel.mapBoostTimer(obj, function1);
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = this.selector;
        Function1 function1 = this.function;
        // Selector 0 here filters through the
        // ActiveStreamerBoostViewModel$activeBoostEndTimeFromRealtime$1 helper, while apply's
        // selector 0 maps through the
        // ActiveStreamerBoostViewModel$activeBoostEndTimeFromMetadata$2 helper. Every value other
        // than 0 and 1 uses filterBoost.
        switch (i) {
            case 0:
                return ActiveStreamerBoostViewModel$activeBoostEndTimeFromRealtime$1.filter(obj, function1);
            case 1:
                return ActiveStreamerBoostViewModel$activeBoostEndTimeFromRealtime$1$2.filter(obj, function1);
            default:
                return ActiveStreamerBoostViewModel.filterBoost(obj, function1);
        }
    }
}
