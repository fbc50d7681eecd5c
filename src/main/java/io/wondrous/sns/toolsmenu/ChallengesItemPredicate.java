/*
 * Adapts a Kotlin function into an RxJava Predicate: each tested item and the function go to
 * ToolsMenuViewModel$challengesItem$1.testChallengesPair, whose boolean is returned.
 */
package io.wondrous.sns.toolsmenu;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class ChallengesItemPredicate implements Predicate {
    public final Function1 function;

    public ChallengesItemPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return ToolsMenuViewModel$challengesItem$1.testChallengesPair(obj, this.function);
    }
}
