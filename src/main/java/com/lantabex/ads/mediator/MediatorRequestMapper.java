/*
 * Adapts a Kotlin Function1 to an RxJava Function for the mediator pipelines: placement choosing,
 * refreshing, privacy, native adapter, single source and the mediator view. apply forwards the
 * item and the stored function to one of thirty static helper calls chosen by id. It returns their
 * result untyped, so the caller relies on the chosen helper producing the type the next operator
 * expects. The id is fixed at construction, and both fields are final.
 */
package com.lantabex.ads.mediator;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class MediatorRequestMapper implements Function {
    // Selects which mediator lambda is run
    public final int id;
    public final Function1 function;

    public MediatorRequestMapper(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The ids group by owner: 0 is PlacementChooserMediator$requestAd$1, 1 to 3 are
        // RefreshingMediator$requestAd$2, 7 to 10 are PlacementAdMediator, 11 to 21 are
        // PlacementChooserMediator, 22 and 23 are PrivacyAwareMediator, 24 to 26 are
        // RefreshingMediator, and 28 and up are TmgAdMediatorView.
        switch (this.id) {
            case 0:
                return PlacementChooserMediator$requestAd$1.mapRequest(obj, this.function);
            case 1:
                // Ids 1, 2 and 3 share one helper class, so only the id decides which of its three
                // entry points runs.
                return RefreshingMediator$requestAd$2.flatMapPublisher(obj, this.function);
            case 2:
                return RefreshingMediator$requestAd$2.mapToAdResponseSecond(obj, this.function);
            case 3:
                return RefreshingMediator$requestAd$2.mapToAdResponse(obj, this.function);
            case 4:
                return TmgAdMediatorView$installedMediators$1.applyStatusMapper(obj, this.function);
            case 5:
                return AdMediatorKt.mapAdMediator(obj, this.function);
            case 6:
                return NativeAdapterMediator.mapResponse(obj, this.function);
            case 7:
                return PlacementAdMediator.switchRequestByConfig(obj, this.function);
            case 8:
                return PlacementAdMediator.switchRequestByPlacement(obj, this.function);
            case 9:
                return PlacementAdMediator.mapPlacementsConfig(obj, this.function);
            case 10:
                return PlacementAdMediator.switchInContentConfig(obj, this.function);
            case 11:
                return PlacementChooserMediator.mapPlacementConfig(obj, this.function);
            case 12:
                return PlacementChooserMediator.mapAdsConfig(obj, this.function);
            case 13:
                return PlacementChooserMediator.mapPlacementRequest(obj, this.function);
            case 14:
                return PlacementChooserMediator.mapAdRequest(obj, this.function);
            case 15:
                return PlacementChooserMediator.mapPlacementResponse(obj, this.function);
            case 16:
                return PlacementChooserMediator.mapAdResponse(obj, this.function);
            case 17:
                return PlacementChooserMediator.mapSelectedPlacement(obj, this.function);
            case 18:
                return PlacementChooserMediator.mapPlacementError(obj, this.function);
            case 19:
                return PlacementChooserMediator.mapRetry(obj, this.function);
            case 20:
                return PlacementChooserMediator.mapMediator(obj, this.function);
            case 21:
                return PlacementChooserMediator.mapMediatorResponse(obj, this.function);
            case 22:
                // Ids 22 and 23 both go to PrivacyAwareMediator, one through the request helper
                // and one through the initialize helper.
                return PrivacyAwareMediator.mapRequest(obj, this.function);
            case 23:
                return PrivacyAwareMediator.mapInitialize(obj, this.function);
            case 24:
                // Ids 24 to 26 call RefreshingMediator's own helpers, which are distinct from the
                // RefreshingMediator$requestAd$2 helpers at ids 1 to 3.
                return RefreshingMediator.invokeForRefreshConfig(obj, this.function);
            case 25:
                return RefreshingMediator.invokeForPublisher(obj, this.function);
            case 26:
                return RefreshingMediator.invokeForAdsConfig(obj, this.function);
            case 27:
                return SingleMediatorSource.applyMediatorList(obj, this.function);
            case 28:
                return TmgAdMediatorView.invokeAdsMapper(obj, this.function);
            // Id 29 and any value outside 0 to 28, including negatives, end up at
            // invokeSwitchMapper rather than raising an error.
            default:
                return TmgAdMediatorView.invokeSwitchMapper(obj, this.function);
        }
    }
}
