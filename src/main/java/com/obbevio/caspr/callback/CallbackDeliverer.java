/*
 * Records the outcome of one service method call and later turns it into a single broadcast result
 * event. The service hands this object to the method as its Callback. onSuccess and onError only
 * store a value and set a flag. Nothing is sent until deliver is called, which picks the event
 * type and passes it to ResultReceiver.deliverResult.
 */
package com.obbevio.caspr.callback;

import android.content.Context;

import com.obbevio.caspr.delivery.ResultReceiver;

public class CallbackDeliverer implements Callback<Object> {

    private String mServiceName;
    private String mMethodName;
    private long mCallId;

    int mErrorCode;
    Object mResult;

    private boolean mSuccessCalled = false;
    private boolean mErrorCalled = false;

    public CallbackDeliverer(String serviceName, String methodName, long callId) {
        mServiceName = serviceName;
        mMethodName = methodName;
        mCallId = callId;
    }

    public void deliver(Context context) {
        Event.ResultEvent event;

        // Success is checked first, so if both callbacks were called, a success event is sent and
        // the stored error code is dropped.
        if (mSuccessCalled) {
            event = new Event.SuccessEvent(mServiceName, mMethodName, mCallId, mResult);
        } else if (mErrorCalled) {
            event = new Event.ErrorEvent(mServiceName, mMethodName, mCallId, mErrorCode);
        } else {
            // neither success nor error provided
            event = new Event.EmptyEvent(mServiceName, mMethodName, mCallId, mErrorCode);
        }

        ResultReceiver.deliverResult(context, event);
    }

    @Override
    public void onError(int code) {
        mErrorCode = code;
        mErrorCalled = true;
    }

    @Override
    public void onSuccess(Object result) {
        mResult = result;
        mSuccessCalled = true;
    }
}
