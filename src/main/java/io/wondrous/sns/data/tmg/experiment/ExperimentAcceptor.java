/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer. accept() passes each item and the
 * stored callback to one of two static handlers on ExperimentAssignmentManager$observe$2.
 */
package io.wondrous.sns.data.tmg.experiment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ExperimentAcceptor implements Consumer {
    public final Function1 callback;
    public final int kind;

    public ExperimentAcceptor(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 0 selects acceptFirst. Every other value, negative ones included, goes to
        // acceptSecond.
        switch (this.kind) {
            case 0:
                ExperimentAssignmentManager$observe$2.acceptFirst(obj, this.callback);
                return;
            default:
                ExperimentAssignmentManager$observe$2.acceptSecond(obj, this.callback);
                return;
        }
    }
}
