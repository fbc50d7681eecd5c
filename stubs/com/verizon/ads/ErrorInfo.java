// Stand-in for the Verizon Ads SDK's ErrorInfo (com.verizon.ads), which no reachable registry
// serves: the code and description of an error the SDK reports.
package com.verizon.ads;

public class ErrorInfo {

    private final String description;
    private final int errorCode;

    public ErrorInfo(int errorCode) {
        this(null, errorCode);
    }

    public ErrorInfo(String description, int errorCode) {
        this.description = description;
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
