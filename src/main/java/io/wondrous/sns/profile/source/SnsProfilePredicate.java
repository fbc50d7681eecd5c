/*
 * Wraps a Kotlin function as an RxJava Predicate: test hands each value and the function to a
 * static helper and returns that helper's boolean.
 */
package io.wondrous.sns.profile.source;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class SnsProfilePredicate implements Predicate {

    public final Function1 function;

    public SnsProfilePredicate(Function1 function) {

        this.function = function;
    }

    @Override
    public final boolean test(Object object) {
        return SnsProfileTmgDataSource$profile$profile$1$2.a(object, function);
    }
}
