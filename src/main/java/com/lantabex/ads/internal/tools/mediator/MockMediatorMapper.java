/*
 * Adapts a Kotlin Function1 to an RxJava Function for the mock mediator's pipeline. apply hands
 * the item and the stored function to one of seven static helpers selected by id and returns that
 * helper's result as it is.
 */
package com.lantabex.ads.internal.tools.mediator;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class MockMediatorMapper implements Function {
    // Selects which mock mediator lambda is run
    public final int id;
    public final Function1 function;

    public MockMediatorMapper(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 5 each have their own branch; id 6, and any value outside 0 to 5, maps through
        // mapAdResponse.
        switch (this.id) {
            case 0:
                return MockAdMediator$requestAd$1.mapRequest(obj, this.function);
            case 1:
                return MockAdMediator$requestAd$2.mapRequest(obj, this.function);
            case 2:
                return MockAdMediator$requestAd$3.mapRequest(obj, this.function);
            case 3:
                return DelayMediator.mapDelayed(obj, this.function);
            case 4:
                return MockAdMediator.mapInitialize(obj, this.function);
            case 5:
                return MockAdMediator.mapRequestAd(obj, this.function);
            default:
                return MockAdMediator.mapAdResponse(obj, this.function);
        }
    }
}
