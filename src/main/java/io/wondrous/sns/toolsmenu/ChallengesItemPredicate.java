package io.wondrous.sns.toolsmenu;

import kotlin.jvm.functions.Function1;

import vq.p_2;

/**
 * Filter that passes each value, together with the stored function, to testChallengesPair.
 */
public final class ChallengesItemPredicate implements p_2 {
    public final Function1 function;

    public ChallengesItemPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return ToolsMenuViewModel$challengesItem$1.testChallengesPair(obj, this.function);
    }
}
