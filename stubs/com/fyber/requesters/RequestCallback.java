package com.fyber.requesters;

import android.content.Intent;

import com.fyber.ads.AdFormat;

/**
 * Stand-in for the Fyber SDK's request callback: an ad's intent when one is available, the
 * format when none is, or the error when the request fails.
 */
public interface RequestCallback {

    void onAdAvailable(Intent intent);

    void onAdNotAvailable(AdFormat adFormat);

    void onRequestError(RequestError requestError);
}
