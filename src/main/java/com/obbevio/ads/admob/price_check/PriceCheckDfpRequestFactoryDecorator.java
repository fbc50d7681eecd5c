/*
 * Wraps another request factory and routes each load through AppNexus PriceCheck. create passes
 * straight through to the delegate. Each load builds the delegate's request and hands it to
 * attachBidWhenReady along with the ad unit and context. The view or interstitial loads only the
 * request returned in the callback, after which the bid is detached. A null result in the callback
 * means nothing is loaded.
 */
package com.obbevio.ads.admob.price_check;

import android.content.Context;

import com.appnexus.pricecheck.adserver.dfp.PriceCheckForDFP;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.obbevio.ads.admob.DfpRequestFactory;

public class PriceCheckDfpRequestFactoryDecorator implements DfpRequestFactory {

    public final DfpRequestFactory delegate;

    public PriceCheckDfpRequestFactoryDecorator(DfpRequestFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public PublisherAdRequest.Builder create() {
        return delegate.create();
    }

    @Override
    public void loadAd(PublisherAdView view) {
        view.getAdSize().toString();
        view.getAdUnitId();
        // The request is built from the delegate now, but the ad itself loads only later, inside
        // onAttachComplete.
        PriceCheckForDFP.attachBidWhenReady(create().build(), view.getAdUnitId(), view.getContext(), 300, new PriceCheckForDFP.OnAttachCompleteListener() {
            @Override
            public void onAttachComplete(PublisherAdRequest pubAdReq) {

                // A null request ends the load here: the view loads nothing and receives no
                // request.
                if (pubAdReq != null) {
                    // Now use PriceCheck Ad Request with Publisher Ad View
                    view.getAdSize().toString();
                    view.getAdUnitId();
                    view.loadAd(pubAdReq);
                    // The used bid is released only after the request has been handed to the view.
                    PriceCheckForDFP.detachUsedBid(pubAdReq);
                }
            }
        });
    }

    @Override
    public void loadAd(Context context, PublisherInterstitialAd ad) {
        ad.getAdUnitId();
        PriceCheckForDFP.attachBidWhenReady(create().build(), ad.getAdUnitId(), context, 300, new PriceCheckForDFP.OnAttachCompleteListener() {
            @Override
            public void onAttachComplete(PublisherAdRequest pubAdReq) {
                // As with banners, a null request leaves the interstitial unloaded.
                if (pubAdReq != null) {
                    // Now use PriceCheck Ad Request with the interstitial ad
                    ad.getAdUnitId();
                    ad.loadAd(pubAdReq);
                    PriceCheckForDFP.detachUsedBid(pubAdReq);
                }
            }
        });
    }
}
