/*
 * Adapts a Kotlin function into an RxJava Consumer. The kind fixed at construction picks which
 * static StreamHistoryViewModel handler receives each value, together with the stored function.
 */
package io.wondrous.sns.streamhistory.history;

import kotlin.jvm.functions.Function1;

public final class StreamHistoryViewModelConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public StreamHistoryViewModelConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function = this.function;

        // Only kind 0 routes to acceptItem; every other value, including negatives, goes to
        // acceptPagedList.
        switch (kind) {
            case 0:
                StreamHistoryViewModel.acceptItem(value, function);
                return;
            default:
                StreamHistoryViewModel.acceptPagedList(value, function);
                return;
        }
    }
}
