/*
 * Adapts a Kotlin function into an RxJava Function. apply() routes each item and the function to
 * one of three static transforms, chosen by the kind fixed at construction.
 */
package io.wondrous.sns.data.tmg.experiment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ExperimentMapper implements Function {
    public final Function1 function;
    public final int kind;

    public ExperimentMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind other than 0 or 1, negatives included, reaches applyToSingle on
        // ExperimentAssignmentManager rather than a method on
        // ExperimentAssignmentManager$observe$2.
        switch (this.kind) {
            case 0:
                return ExperimentAssignmentManager$observe$2.mapToPair(obj, this.function);
            case 1:
                return ExperimentAssignmentManager$observe$2.mapToSingle(obj, this.function);
            default:
                return ExperimentAssignmentManager.applyToSingle(obj, this.function);
        }
    }
}
