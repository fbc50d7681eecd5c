/*
 * A two-state switch stored as "0" or "1", where isChatOn is true only for CHAT.
 */
package com.obbevio.experiments.variant;

public enum InboxSentVariant implements Variant<String> {
    OFF("0"),
    CHAT("1");

    public final String mValue;

    InboxSentVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public boolean isChatOn() {
        return this == CHAT;
    }
}
