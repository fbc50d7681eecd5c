package com.obbevio.util.analytics.tagged;

/**
 * What the user did with a logged item; logged as its lowercase name, for example "click".
 */
public enum LogAction {
    CLICK("click"),
    SHOW("show"),
    OPEN("open"),
    CLOSE("close");

    public final String mAction;

    LogAction(String action) {
        mAction = action;
    }

    @Override
    public String toString() {
        return mAction;
    }
}
