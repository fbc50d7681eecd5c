/*
 * Wraps a Kotlin function as an RxJava Function. The kind fixed at construction selects one of
 * five static mapping helpers, and apply passes each upstream value and the function to that
 * helper and returns its result.
 */
package io.wondrous.sns.streamhistory.history;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class StreamHistoryViewModelMapper implements Function {
    public final int kind;
    public final Function1 function;

    public StreamHistoryViewModelMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        Function1 function = this.function;

        // Kinds 0 to 3 are matched exactly; any other value, such as 4 or -1, maps through
        // mapPagedList.
        switch (this.kind) {
            case 0:
                return StreamHistoryViewModel$showProfile$3.mapProfileEvent(value, function);
            case 1:
                return StreamHistoryViewModel$showProfile$3.mapUser(value, function);
            case 2:
                return StreamHistoryViewModel.mapProfileResponse(value, function);
            case 3:
                return StreamHistoryViewModel.mapFragmentAction(value, function);
            default:
                return StreamHistoryViewModel.mapPagedList(value, function);
        }
    }
}
