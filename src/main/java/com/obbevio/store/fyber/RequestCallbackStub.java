/*
 * Bridges Fyber request callbacks to a FyberRequestListener. An available ad reports true. No ad,
 * or an error, calls the onRequestDone hook (empty here) and then reports false. Subclasses
 * overriding onAdAvailable must call super, or the listener never hears of success.
 */
package com.obbevio.store.fyber;

import android.content.Intent;

import androidx.annotation.CallSuper;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

public class RequestCallbackStub implements RequestCallback {

    public final FyberManager.FyberRequestListener listener;

    public RequestCallbackStub(FyberManager.FyberRequestListener listener) {
        this.listener = listener;
    }

    @Override
    @CallSuper
    public void onAdAvailable(Intent intent) {
        listener.onResult(true);
    }

    @Override
    public void onAdNotAvailable(AdFormat adFormat) {
        onRequestDone();
        listener.onResult(false);
    }

    @Override
    public void onRequestError(RequestError requestError) {
        onRequestDone();
        listener.onResult(false);
    }

    public void onRequestDone() {

    }

}
