// Stand-in for MoPub's NativeErrorCode (com.mopub.nativeads), which no reachable registry serves:
// why a native ad failed to load.
package com.mopub.nativeads;

public enum NativeErrorCode {
    UNSPECIFIED,
    NETWORK_TIMEOUT,
    NETWORK_NO_FILL,
    NETWORK_INVALID_STATE
}
