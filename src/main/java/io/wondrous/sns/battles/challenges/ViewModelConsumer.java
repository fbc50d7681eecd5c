/*
 * Adapts a Kotlin Function1 to an RxJava Consumer by passing each item, together with the
 * function, to BattlesChallengesViewModel.invokeConsumer.
 */
package io.wondrous.sns.battles.challenges;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ViewModelConsumer implements Consumer {
    public final Function1 function;

    public ViewModelConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        BattlesChallengesViewModel.invokeConsumer(obj, this.function);
    }
}
