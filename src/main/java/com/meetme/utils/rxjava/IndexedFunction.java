/*
 * Lets one class stand in for eleven RxJava mapping functions. The kind fixed at construction
 * picks which RxUtilsKt.mapLambda helper receives each value along with the stored Function1, and
 * that helper's return becomes the mapped value.
 */
package com.meetme.utils.rxjava;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Mapper that dispatches on {@code kind} to one of several merged lambda bodies. */
public final class IndexedFunction implements Function {
    public final int kind;
    public final Function1 function;

    /**
     * Kind comes first here, whereas SwitchObserver, LiveDataRunnable and CallCanceller take it
     * last.
     */
    public IndexedFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                return RxUtilsKt.mapLambda0(obj, function);
            case 1:
                return RxUtilsKt.mapLambda1(obj, function);
            case 2:
                return RxUtilsKt.mapLambda2(obj, function);
            case 3:
                return RxUtilsKt.mapLambda3(obj, function);
            case 4:
                return RxUtilsKt.mapLambda4(obj, function);
            case 5:
                return RxUtilsKt.mapLambda5(obj, function);
            case 6:
                return RxUtilsKt.mapLambda6(obj, function);
            case 7:
                return RxUtilsKt.mapLambda7(obj, function);
            case 8:
                return RxUtilsKt.mapLambda8(obj, function);
            case 9:
                return RxUtilsKt.mapLambda9(obj, function);
            // Any kind of 10 or above, or below 0, goes to mapLambda10; kind 12, for example, maps
            // through mapLambda10.
            default:
                return RxUtilsKt.mapLambda10(obj, function);
        }
    }
}
