/*
 * Wraps a Kotlin function as an RxJava Predicate. test() passes each item, together with that
 * function, to ExperimentAssignmentManager.filterAssignment and returns its verdict.
 */
package io.wondrous.sns.data.tmg.experiment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class ExperimentAssignmentPredicate implements Predicate {
    public final Function1 filter;

    public ExperimentAssignmentPredicate(Function1 filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object item) {
        return ExperimentAssignmentManager.filterAssignment(item, filter);
    }
}
