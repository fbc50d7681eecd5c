/*
 * Adapts a Kotlin Function1 to an RxJava Consumer for mediator side effects. accept passes the
 * item and the stored function to one of six static helpers picked by id and returns nothing.
 */
package com.lantabex.ads.mediator;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class MediatorEventConsumer implements Consumer {
    // Selects which mediator consumer is run
    public final int id;
    public final Function1 function;

    public MediatorEventConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 to 4 are explicit; 5 and every other value go to invokeAdsConsumer. Two of the
        // branches, 4 and 5, reach different TmgAdMediatorView methods, so the exact id matters
        // even within one class.
        switch (this.id) {
            case 0:
                RefreshingMediator$requestAd$2.subscribeConsumer(obj, this.function);
                return;
            case 1:
                TmgAdMediatorView$errorRetryLogic$1$1.acceptRetry(obj, this.function);
                return;
            case 2:
                TmgAdMediatorView$subscribeToAds$4.invokeConsumer(obj, this.function);
                return;
            case 3:
                PlacementChooserMediator.acceptPlacement(obj, this.function);
                return;
            case 4:
                TmgAdMediatorView.invokeSubscriber(obj, this.function);
                return;
            default:
                TmgAdMediatorView.invokeAdsConsumer(obj, this.function);
                return;
        }
    }
}
