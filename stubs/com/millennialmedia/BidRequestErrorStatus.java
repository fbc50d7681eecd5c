// Stand-in for Millennial Media's BidRequestErrorStatus (com.millennialmedia), an SDK no registry
// serves: why a bid request brought no bid, as a code and a description.
package com.millennialmedia;

public class BidRequestErrorStatus {
    /** The code a bid request fails with when no bid comes back. */
    public static final int NO_BID = 5;

    private final int errorCode;
    private final String description;

    public BidRequestErrorStatus(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BidRequestErrorStatus{errorCode=" + errorCode + ", description=" + description + "}";
    }
}
