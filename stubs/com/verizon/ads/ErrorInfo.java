// Stand-in for the Verizon Ads SDK's ErrorInfo (com.verizon.ads), which no reachable registry
// serves: the code of an error the SDK reports.
package com.verizon.ads;

public class ErrorInfo {

    private final int errorCode;

    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
