// Stand-in for the Smaato SDK's UBErrorType (com.smaato.sdk.ub), which no reachable registry
// serves: the kind of a unified bidding error.
package com.smaato.sdk.ub;

public enum UBErrorType {
    NO_CONTENT
}
