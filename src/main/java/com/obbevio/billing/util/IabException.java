package com.obbevio.billing.util;

/**
 * A failed in-app billing operation, carrying its result.
 */
public class IabException extends Exception {

    public final IabResult mResult;

    public IabException(IabResult result) {
        super(result.getMessage());
        mResult = result;
    }

    public IabResult getResult() {
        return mResult;
    }
}
