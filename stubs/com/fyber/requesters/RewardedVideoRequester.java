package com.fyber.requesters;

import android.content.Context;

/**
 * Stand-in for the Fyber SDK's rewarded video request. No Fyber service is reached: a request
 * always fails, so the callback hears a RequestError.
 */
public final class RewardedVideoRequester {

    public final RequestCallback callback;
    public boolean notifyUser;

    private RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    /** Whether the user is told when the video ends. */
    public RewardedVideoRequester notifyUserOnCompletion(boolean notifyUser) {
        this.notifyUser = notifyUser;
        return this;
    }

    /** Sends the request. */
    public void request(Context context) {
        Requests.send(context, callback);
    }
}
