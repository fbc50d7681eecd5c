/*
 * Adapts a Kotlin Function1 to an RxJava Consumer for the mock mediator's ad request stream. Each
 * emitted item is forwarded, with the stored function, to a requestAd helper picked by id.
 */
package com.lantabex.ads.internal.tools.mediator;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class MockMediatorConsumer implements Consumer {
    // Selects which mock mediator consumer is run
    public final int id;
    public final Function1 function;

    public MockMediatorConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                MockAdMediator$requestAd$1.acceptRequest(obj, this.function);
                return;
            // Every id other than 0 goes to MockAdMediator$requestAd$3, so ids 1 and 2 behave the
            // same here.
            default:
                MockAdMediator$requestAd$3.acceptRequest(obj, this.function);
                return;
        }
    }
}
