/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each accept passes the item and the held
 * function to SnsSplattersView.invokeConsumer.
 */
package io.wondrous.sns.battles.attack;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        SnsSplattersView.invokeConsumer(obj, this.function);
    }
}
