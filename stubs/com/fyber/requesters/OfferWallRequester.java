package com.fyber.requesters;

import android.content.Context;

/**
 * Stand-in for the Fyber SDK's offer wall request. No Fyber service is reached: a request
 * always fails, so the callback hears a RequestError.
 */
public final class OfferWallRequester {

    public final RequestCallback callback;
    public boolean notifyUser;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester a(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    /** Whether the user is told when the offer wall closes. */
    public OfferWallRequester a(boolean notifyUser) {
        this.notifyUser = notifyUser;
        return this;
    }

    /** Sends the request. */
    public void a(Context context) {
        callback.a(new RequestError());
    }
}
