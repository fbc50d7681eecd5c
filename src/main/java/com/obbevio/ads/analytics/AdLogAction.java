/*
 * Ad logging actions, each carrying the lowercase string that toString returns for writing into
 * logs.
 */
package com.obbevio.ads.analytics;

public enum AdLogAction {
    REQUESTED("requested"),
    FILLED("filled"),
    FAILED("failed");
    public final String mAction;

    AdLogAction(String action) {
        mAction = action;
    }

    @Override
    public String toString() {
        return mAction;
    }
}
