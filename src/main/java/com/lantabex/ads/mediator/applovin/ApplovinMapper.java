/*
 * Adapts a Kotlin Function1 to an RxJava Function for the AppLovin mediator's init and ad request
 * chain. apply forwards the item and the stored function to one of twelve static helpers chosen by
 * id. Only id 0 uses ApplovinMediator$sdkInit$2; every other id uses a method on ApplovinMediator.
 */
package com.lantabex.ads.mediator.applovin;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ApplovinMapper implements Function {
    // Selects which AppLovin lambda is run
    public final int id;
    public final Function1 function;

    /**
     * The parameters are (id, function), matching the other one-argument adapters rather than the
     * Override adapters.
     */
    public ApplovinMapper(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return ApplovinMediator$sdkInit$2.mapSdkInit(obj, this.function);
            case 1:
                return ApplovinMediator.mapSdk(obj, this.function);
            case 2:
                return ApplovinMediator.mapInitParams(obj, this.function);
            case 3:
                return ApplovinMediator.mapSdkSettings(obj, this.function);
            case 4:
                return ApplovinMediator.mapAdapterParams(obj, this.function);
            case 5:
                return ApplovinMediator.mapAdapter(obj, this.function);
            case 6:
                return ApplovinMediator.mapConfig(obj, this.function);
            case 7:
                return ApplovinMediator.mapInitConfig(obj, this.function);
            case 8:
                return ApplovinMediator.mapConsent(obj, this.function);
            case 9:
                return ApplovinMediator.mapInitResult(obj, this.function);
            case 10:
                return ApplovinMediator.mapAdRequest(obj, this.function);
            // Id 11, and every value outside 0 to 10, maps through mapAdResponse.
            default:
                return ApplovinMediator.mapAdResponse(obj, this.function);
        }
    }
}
