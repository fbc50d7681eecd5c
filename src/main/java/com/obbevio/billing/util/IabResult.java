package com.obbevio.billing.util;

/**
 * The outcome of an in-app billing operation: the billing response code and a message.
 */
public class IabResult {

    public final int mResponse;
    public final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Response 0 is the billing OK code.
     */
    public boolean isSuccess() {
        return mResponse == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
