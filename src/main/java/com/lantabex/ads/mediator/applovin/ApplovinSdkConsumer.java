/*
 * Adapts a Kotlin Function1 to an RxJava Consumer for AppLovin side effects, passing each item and
 * the stored function to one of three static helpers by id. Id 0 pairs with ApplovinMapper's id 0,
 * since both go to ApplovinMediator$sdkInit$2.
 */
package com.lantabex.ads.mediator.applovin;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ApplovinSdkConsumer implements Consumer {
    // Selects which AppLovin consumer is run
    public final int id;
    public final Function1 function;

    public ApplovinSdkConsumer(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ApplovinMediator$sdkInit$2.acceptSdkInit(obj, this.function);
                return;
            case 1:
                ApplovinMediator.acceptInitialization(obj, this.function);
                return;
            // Id 2 and any other unmatched value go to acceptConsent.
            default:
                ApplovinMediator.acceptConsent(obj, this.function);
                return;
        }
    }
}
