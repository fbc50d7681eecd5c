/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, passing each accepted value and the function to
 * RxUtilsKt.consumeLambda.
 */
package com.meetme.utils.rxjava;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        RxUtilsKt.consumeLambda(obj, this.function);
    }
}
