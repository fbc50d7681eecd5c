package com.fyber.requesters;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Fyber SDK's offer wall request. No Fyber service is reached: a request
 * always fails, so the callback hears a RequestError.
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
        Requests.send(context, callback);
    }
}
