/*
 * Wraps one Kotlin Function1 so it can be passed to RxJava as an ObservableTransformer, a mapping
 * Function or a filter Predicate. Each interface method passes its input and the function to a
 * separate static helper.
 */
package com.meetme.utils.rxjava;

import com.lantabex.ads.liveramp.internal.LiveRampInitMaybe;
import com.lantabex.ads.mediator.interstitial.MediatorInterstitial;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements ObservableTransformer, Function, Predicate {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return RxUtilsKt.transformLambda(this.function, upstream);
    }

    @Override
    public boolean test(Object obj) {
        return MediatorInterstitial.filterLambda(obj, this.function);
    }

    @Override
    public Object apply(Object obj) {
        return LiveRampInitMaybe.mapLambda(obj, this.function);
    }
}
