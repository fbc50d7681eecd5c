// Stand-in for the Smaato SDK's UBBannerSize (com.smaato.sdk.ub), which no reachable registry
// serves: the banner sizes a unified bid is asked for.
package com.smaato.sdk.ub;

public enum UBBannerSize {
    XX_LARGE_320x50,
    MEDIUM_RECTANGLE_300x250
}
