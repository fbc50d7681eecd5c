package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Fyber SDK's offer wall request. No Fyber service is reached: a request
 * finds the placeholder offer wall ({@link OfferWallActivity}) available and hands its
 * Intent to the callback on the main thread; without a context the callback hears a RequestError.
 */
public final class OfferWallRequester {

    public final RequestCallback callback;
    public final Map<String, String> parameters = new HashMap<>();
    public String placementId;
    public boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    /** Whether the offer wall closes when an offer leaves the app. */
    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    /** Adds custom parameters to the request. */
    public OfferWallRequester addParameters(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
        return this;
    }

    public OfferWallRequester withPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    /** Sends the request. */
    public void request(Context context) {
        if (context == null) {
            Requests.send(null, callback);
            return;
        }
        Intent wall = new Intent(context, OfferWallActivity.class).putExtra("placementId", placementId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdAvailable(wall));
    }
}
