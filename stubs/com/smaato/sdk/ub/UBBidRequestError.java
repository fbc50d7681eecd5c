// Stand-in for the Smaato SDK's UBBidRequestError (com.smaato.sdk.ub), which no reachable
// registry serves: why a unified bid request brought no bid.
package com.smaato.sdk.ub;

public final class UBBidRequestError {
    private final UBErrorType error;

    public UBBidRequestError(UBErrorType error) {
        this.error = error;
    }

    public UBErrorType getError() {
        return error;
    }
}
