/*
 * Carries the outcome of consuming an in-app purchase: either a success flag, or an error code
 * mapped from a billing exception's result.
 */
package com.obbevio.api.v1.response;

import com.obbevio.billing.util.IabException;
import com.obbevio.billing.util.IabResult;

public class IabPurchaseResponse {
    public static final int UNKNOWN_ERROR = 0;
    public static final int CONSUMPTION_INVALID = 101;
    public static final int CONSUMPTION_MISSING_TOKEN = 102;
    public static final int CONSUMPTION_REMOTE_EXCEPTION = 103;

    public boolean success;
    public int errorCode;

    public IabPurchaseResponse(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Built from a failure, so success stays false. A null exception or a null result leaves
     * errorCode at 0, which is UNKNOWN_ERROR.
     */
    public IabPurchaseResponse(IabException e) {
        if (e != null) {
            IabResult result = e.getResult();
            if (result != null) {
                // Maps billing helper response codes to consumption error codes
                switch (result.getResponse()) {
                    // For example, a response of -1007 yields CONSUMPTION_MISSING_TOKEN (102),
                    // while any code other than the three listed falls to UNKNOWN_ERROR.
                    case -1010:
                        errorCode = CONSUMPTION_INVALID;
                        break;
                    case -1007:
                        errorCode = CONSUMPTION_MISSING_TOKEN;
                        break;
                    case -1001:
                        errorCode = CONSUMPTION_REMOTE_EXCEPTION;
                        break;
                    default:
                        errorCode = UNKNOWN_ERROR;
                }
            }
        }
    }
}
